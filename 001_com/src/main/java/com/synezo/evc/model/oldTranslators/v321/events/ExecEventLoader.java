/*
 * Translates legacy action definitions from site XML into the current event and expression model,
 * for elements that fire events. The public loadObject overloads dispatch either to
 * ExpressionLoader, to decision translation or to readOldExecActions. readOldExecActions picks the
 * action kind from the prefix of the unescaped "value" string and builds the matching function
 * (new, modify, delete, filter or one of four paging moves), feeding it parameters taken from
 * grids, rows and attribute forms near the firing element. The "new" action and decisions write
 * case blocks straight onto the firer's Event and return null. All other recognized actions are
 * returned wrapped in an event action.
 */
package com.synezo.evc.model.oldTranslators.v321.events;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.ItemContainer;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.businessLogic.functions.FAnd;
import com.synezo.evc.model.businessLogic.functions.FDelete;
import com.synezo.evc.model.businessLogic.functions.FEquals;
import com.synezo.evc.model.businessLogic.functions.FFilter;
import com.synezo.evc.model.businessLogic.functions.FFirstPage;
import com.synezo.evc.model.businessLogic.functions.FLastPage;
import com.synezo.evc.model.businessLogic.functions.FModify;
import com.synezo.evc.model.businessLogic.functions.FNew;
import com.synezo.evc.model.businessLogic.functions.FNextPage;
import com.synezo.evc.model.businessLogic.functions.FPreviousPage;
import com.synezo.evc.model.businessLogic.values.EmptyValue;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventAction;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.evc.model.events.EventType;
import com.synezo.evc.model.events.ExecEvent;
import com.synezo.evc.model.events.KeyPressedEventCase;
import com.synezo.evc.model.events.ScreenNavigationEvent;
import com.synezo.evc.model.events.SetValueElementActionEvent;
import com.synezo.evc.model.events.interfaces.IEventFirer;
import com.synezo.evc.model.oldTranslators.v321.SiteXMLLoader;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TranslatorsUtilities;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.Pair;
import com.synezo.util.datamanage.Utils;
import com.synezo.util.siteorg.sitexmldef.exceptions.MalformedSiteXml;
import com.synezo.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Loads old function execution actions and translates them into events and
 * expressions of the current model.
 */
public class ExecEventLoader {

	/*
	 * Method to load an execution event. Without a value attribute the
	 * expression is loaded and wrapped in an ExecEvent; otherwise the old
	 * action string is translated.
	 */
	public static EventAction loadObject(Element parent,
			EVCProjectModel project, Object parentObject)
			throws MalformedSiteXml {
		// With no "value" attribute the element is read as a current-format expression. Otherwise
		// the legacy string is translated with a null event type, key code 0 and no modifiers, so
		// readOldExecActions reads the event type from the XML unless parentObject is an
		// IEventFirer.
		AbstractExpressionItem value = null;
		if (parent.getAttribute("value") == null) {
			value = ExpressionLoader.loadObject(parent, project, null);
			ExecEvent action = new ExecEvent(value);
			return action;
		} else
			return readOldExecActions(parent, project, parentObject, null, 0,
					null);
	}

	/*
	 * Used for creating the proper structure when translating decisions. We
	 * transform every decision into a case structure with the proper condition
	 * and elements to execute (screen navigations)
	 */
	private static void transformDecisionsIntoCaseBlocks(
			EVCProjectModel project, String decisionName, IEventFirer model,
			EventType eventType, int keyCode, List<Boolean> modifiers) {
		// The event of the requested type is fetched once; every navigation block built below is
		// added to a single case of this event.
		Event event = model.getEvent(eventType);
		// The case is created lazily, so an event gets no new case when none of the decision's
		// action names is a screen of the project.
		EventCase newCase = null;
		if (SiteXMLLoader.getLoader(project).getDecisions()
				.containsKey(decisionName)) {
			// Each pair maps a forward name to an action name. Only pairs whose action name
			// resolves to a screen produce a block, and other pairs are skipped silently.
			for (Pair<String, String> pair : SiteXMLLoader
					.getLoader(project).getDecisions().get(decisionName)) {
				String forwardName = pair.first;
				String actionName = pair.second;
				if (project.getScreen(actionName) != null) {
					// Key-pressed events need a KeyPressedEventCase carrying the key code and
					// modifiers; any other event type gets a plain EventCase.
					if (newCase == null) {
						if (eventType.equals(EventType.ON_KEY_PRESSED))
							newCase = new KeyPressedEventCase(keyCode,
									modifiers, false);
						else
							newCase = new EventCase(false);
						event.addCase(newCase);
					}
					Screen screen = project.getScreen(actionName);
					// The target screen is opened in "window".
					ScreenNavigationEvent newAction = new ScreenNavigationEvent(
							screen, "window");
					// The forward name becomes the block's constant-text condition. For example, a
					// pair ("ok", "Home") yields a block that navigates to screen Home when the
					// condition is "ok".
					ExpressionConstantText condition = new ExpressionConstantText(
							null, forwardName);
					EventCaseBlock caseBlock = new EventCaseBlock();
					caseBlock.setCondition(condition);
					caseBlock.addEventElement(newAction);
					newCase.addBlock(caseBlock);
				}
			}
		}
	}

	/*
	 * Method overloaded for loading an execution event located in any event of
	 * an element. Decisions are transformed into case blocks and null is
	 * returned; otherwise the old action string is translated into an
	 * EventAction of any type. Return null in some cases.
	 */
	public static EventAction loadObject(Element parent,
			EVCProjectModel project, Object parentObject,
			EventType eventType, int keyCode, List<Boolean> modifiers) {
		// The unescaped "value" is looked up in the loader's decision table by exact key, before
		// any prefix parsing happens.
		String value = XMLUtils.unescapeXml(parent
				.getAttributeValue("value"));
		if (SiteXMLLoader.getLoader(project).getDecisions().containsKey(value)) {
			transformDecisionsIntoCaseBlocks(project, value,
					(IEventFirer) parentObject, eventType, keyCode, modifiers);
			// Decisions have already been written into the firer's event as case blocks, so there
			// is no action for the caller to attach.
			return null;
		} else
			return readOldExecActions(parent, project, (IEventFirer) parentObject,
					eventType, keyCode, modifiers);
	}

	/*
	 * In this method we recognize the old action string structure and
	 * transform it into an expression
	 */
	private static EventAction readOldExecActions(Element parent,
			EVCProjectModel project, Object parentObject,
			EventType eventType, int keyCode, List<Boolean> modifiers) {
		// This is the same unescaped "value" string that the callers inspected; the branches below
		// match its lower-cased prefix.
		String value = XMLUtils.unescapeXml(parent
				.getAttributeValue("value"));
		String source = "";
		AbstractExpressionItem expression = null;
		// Identify the element that fires the event
		String modelId = "";
		// The firing element's identifier comes from the IEventFirer's item uuid when one is
		// given. Otherwise both the identifier and the event type are read from the "identifier"
		// and "type" attributes of the element three levels above parent in the XML.
		if (parentObject instanceof IEventFirer)
			modelId = ((IEventFirer) parentObject).getItem().getUuid();
		else {
			eventType = EventType.getEventType(((Element) parent.getParent()
					.getParent().getParent()).getAttributeValue("type"));
			modelId = ((Element) parent.getParent().getParent().getParent())
					.getAttributeValue("identifier");
		}
		// The matching is case-insensitive, but each branch cuts a fixed number of characters
		// equal to its keyword plus one space, so the keyword must be followed by exactly one
		// separator.
		if (value.toLowerCase().startsWith("new")) {
			/*
			 * For new actions we work with the existing attributes on the
			 * BusinessObject entity and the linked parent BusinessObjectForm
			 * containing AttributeForms linked to the same attributes
			 */
			source = value.substring(4);
			// For example, "new Customer action" becomes "Customer action" after substring(4), and
			// cutting at the index of " action" leaves "Customer" as the business object name.
			source = source.substring(0, source.indexOf(" action"));
			BusinessObject bo = project.getBusiness_objects_manager()
					.getBusinessObject(source);
			expression = new FNew(bo);
			// One parameter is added per object attribute, in attribute-list order, at consecutive
			// indexes starting at 0.
			List<ObjectAttribute> attrList = bo.getlistObjectAttribute();
			// Attribute forms are searched in the container that directly holds the firing
			// element.
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			IItemContainer container = aModel.getEventFirer().getItem()
					.getContainerParent();
			// i counts added parameters and advances exactly once per attribute, whether a form
			// value or an EmptyValue was added.
			int i = 0;
			for (ObjectAttribute oa : attrList) {
				boolean found = false;
				// The first attribute form bound to an equal attribute supplies its mutable value,
				// and the break stops a second matching form from adding another parameter.
				for (GraphicalLook item : container.getGraphicalLookList(false)) {
					if (item instanceof AttributeForm
							&& ((AttributeForm) item).getObjectAttribute() != null) {
						ObjectAttribute formAttr = ((AttributeForm) item)
								.getObjectAttribute();
						if (oa.equals(formAttr)) {
							found = true;
							MutableValue mutable = ((IMutableValueItem) item)
									.getMutableValue();
							MutableExpressionValue mev = new MutableExpressionValue(
									(FBOData) expression, mutable);
							oa.addExpressionTarget((FBOData) expression);
							((FBOData) expression).addParameter(i, mev);
							i++;
							break;
						}
					}
				}
				// Attributes without a form on the container still take their slot as an
				// EmptyValue, so parameter positions keep matching attribute positions. Each
				// attribute is also registered as an expression target of the function.
				if (!found) {
					EmptyValue empty = new EmptyValue((FBOData) expression);
					oa.addExpressionTarget((FBOData) expression);
					((FBOData) expression).addParameter(i, empty);
					i++;
				}
			}
			// Only the first GridView on the firer's canvas is used, to show the business object
			// data after creation.
			AbstractModel dataList = null;
			for (GraphicalLook item : ((GraphicalLook) aModel)
					.getParentItemGroup().getCanvasObject()
					.getGraphicalLookList(false))
				if (item instanceof GridView) {
					dataList = (AbstractModel) item;
					break;
				}
			// The new case is added directly to the firer's event of this type, replacing the
			// plain action that other branches return.
			Event event = aModel.getEventFirer().getEvent(eventType);
			EventCase newCase = new EventCase();
			// eventType can be null when this method is reached with no event type, so it is
			// checked before the key-pressed comparison.
			if (eventType != null && eventType.equals(EventType.ON_KEY_PRESSED))
				newCase = new KeyPressedEventCase(keyCode, modifiers, false);
			else
				newCase = new EventCase(false);
			event.addCase(newCase);
			ExecEvent newEvent = new ExecEvent(expression);
			SetValueElementActionEvent setValueEvent = null;
			// With a grid present, a second action follows the creation in the same block and sets
			// the grid's value to the business object's mutable value.
			if (dataList != null) {
				MutableExpressionValue mutable = new MutableExpressionValue(
						null, bo.getMutableValue());
				setValueEvent = new SetValueElementActionEvent(
						dataList, mutable);
			}
			EventCaseBlock caseBlock = new EventCaseBlock();
			caseBlock.addEventElement(newEvent);
			if (setValueEvent != null)
				caseBlock.addEventElement(setValueEvent);
			newCase.addBlock(caseBlock);
			// null tells the caller that the work is already stored in the event, and that no
			// action should be attached.
			return null;
		} else if (value.toLowerCase().startsWith("modify")) {
			/*
			 * For modify actions we work with the existing attributes on the
			 * BusinessObject entity and the linked parent BusinessObjectForm
			 * containing AttributeForms linked to the same attributes
			 */
			source = value.substring(7);
			// For example, "modify Order action" becomes "Order action" after substring(7) and
			// then "Order".
			source = source.substring(0, source.indexOf(" action"));
			BusinessObject bo = project.getBusiness_objects_manager()
					.getBusinessObject(source);
			expression = new FModify(bo);
			List<ObjectAttribute> attrList = bo.getlistObjectAttribute();
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			IItemContainer container = gLook.getContainerParent();
			List<GraphicalLook> graphicalLookList = container
					.getGraphicalLookList(false);
			// We first put the correct row data into the function so that it
			// know which things to modify
			if (!Utils.isContainedInClass(gLook, Row.class)) {
				// Parameter 0 names the record to modify. Outside a Row it is the first GridView
				// on the canvas, and with no grid it falls back to the business object's own
				// mutable value.
				boolean found = false;
				for (GraphicalLook item : gLook.getParentItemGroup()
						.getCanvasObject().getGraphicalLookList(false)) {
					if (item instanceof GridView) {
						MutableValue mutable = ((GridView) item)
								.getMutableValue();
						MutableExpressionValue mev = new MutableExpressionValue(
								(FBOData) expression, mutable);
						((FBOData) expression).addParameter(0, mev);
						found = true;
						break;
					}
				}
				if (!found) {
					MutableValue mutable = bo.getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(FBOData) expression, mutable);
					((FBOData) expression).addParameter(0, mev);
				}
			} else {
				// Inside a Row the row's data is the record, and the attribute forms are later
				// searched within that row instead of the container.
				Row row = (Row) Utils.returnItemByClass(gLook, Row.class);
				MutableValue mutable = row.getMutableValue();
				MutableExpressionValue mev = new MutableExpressionValue(
						(FBOData) expression, mutable);
				((FBOData) expression).addParameter(0, mev);
				graphicalLookList = row.getGraphicalLookList(false);
			}
			// Now we add all the existing attributes as items on the function
			int i = 1;
			// Attribute parameters start at index 1 because index 0 holds the record. For three
			// attributes, indexes 1 to 3 are filled in attribute order, with EmptyValue for any
			// that lack a form.
			for (ObjectAttribute oa : attrList) {
				boolean found = false;
				for (GraphicalLook item : graphicalLookList) {
					if (item instanceof AttributeForm
							&& ((AttributeForm) item).getObjectAttribute() != null) {
						ObjectAttribute formAttr = ((AttributeForm) item)
								.getObjectAttribute();
						if (oa.equals(formAttr)) {
							found = true;
							MutableValue mutable = ((IMutableValueItem) item)
									.getMutableValue();
							MutableExpressionValue mev = new MutableExpressionValue(
									(FBOData) expression, mutable);
							oa.addExpressionTarget((FBOData) expression);
							((FBOData) expression).addParameter(i, mev);
							i++;
							break;
						}
					}
				}
				// A missing form still takes a slot, so the index of each attribute's value stays
				// fixed.
				if (!found) {
					EmptyValue empty = new EmptyValue((FBOData) expression);
					oa.addExpressionTarget((FBOData) expression);
					((FBOData) expression).addParameter(i, empty);
					i++;
				}
			}
			return new ExecEvent(expression);
		} else if (value.toLowerCase().startsWith("delete")) {
			/*
			 * For delete actions we only need the data to delete: the
			 * enclosing row, the grid of the screen or the BusinessObject data
			 */
			source = value.substring(7);
			// Delete uses the same name parsing as modify. "delete Item action" yields "Item".
			source = source.substring(0, source.indexOf(" action"));
			BusinessObject bo = project.getBusiness_objects_manager()
					.getBusinessObject(source);
			expression = new FDelete(bo);
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			// Only parameter 0 is set, with the same choice as modify: the enclosing Row, else the
			// first canvas GridView, else the business object's data.
			if (!Utils.isContainedInClass(gLook, Row.class)) {
				boolean found = false;
				for (GraphicalLook item : gLook.getParentItemGroup()
						.getCanvasObject().getGraphicalLookList(false)) {
					if (item instanceof GridView) {
						MutableValue mutable = ((GridView) item)
								.getMutableValue();
						MutableExpressionValue mev = new MutableExpressionValue(
								(FBOData) expression, mutable);
						((FBOData) expression).addParameter(0, mev);
						found = true;
						break;
					}
				}
				if (!found) {
					MutableValue mutable = bo.getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(FBOData) expression, mutable);
					((FBOData) expression).addParameter(0, mev);
				}
			} else {
				Row row = (Row) Utils.returnItemByClass(gLook, Row.class);
				MutableValue mutable = row.getMutableValue();
				MutableExpressionValue mev = new MutableExpressionValue(
						(FBOData) expression, mutable);
				((FBOData) expression).addParameter(0, mev);
			}
			return new ExecEvent(expression);
		} else if (value.toLowerCase().startsWith("filter")) {
			/*
			 * For filter actions we work mostly the same as we did in "new"
			 * actions, but in the txt value we search for the name of the grid
			 * we're referring but in the new versions this corresponds to the
			 * BusinessObject name
			 */
			source = value.substring(7);
			// Unlike the other branches, the filter source keeps everything after the keyword with
			// no " action" cut, because it is compared with grid names below. The function is
			// created without a business object.
			expression = new FFilter(null);
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			// The container searched for attribute forms is tried in the order tabbed box, screen,
			// template, custom component, keeping the first one Utils.returnItemByClass returns.
			ItemContainer box = (TabbedBox) Utils.returnItemByClass(gLook,
					TabbedBox.class);
			if (box == null)
				box = (Screen) Utils.returnItemByClass(gLook, Screen.class);
			if (box == null)
				box = (Template) Utils.returnItemByClass(gLook,
						Template.class);
			if (box == null)
				box = (CustomComponent) Utils.returnItemByClass(gLook,
						CustomComponent.class);
			// Parameter 0 is the first canvas GridView to filter, or an EmptyValue when the canvas
			// has none.
			boolean found = false;
			for (GraphicalLook item : gLook.getParentItemGroup()
					.getCanvasObject().getGraphicalLookList(false)) {
				if (item instanceof GridView) {
					MutableValue mutable = ((GridView) item).getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(FFilter) expression, mutable);
					((FFilter) expression).addParameter(0, mev);
					found = true;
					break;
				}
			}
			if (!found) {
				EmptyValue empty = new EmptyValue((FFilter) expression);
				((FFilter) expression).addParameter(0, empty);
			}
			// A source equal to a grid's name is replaced by the name of that grid's business
			// object. When no grid matches, the source text is used directly as the business
			// object name.
			found = false;
			for (GraphicalLook item : gLook.getParentItemGroup()
					.getCanvasObject().getGraphicalLookList(false))
				if (item instanceof GridView)
					if (((GridView) item).getName().equals(source)) {
						source = ((GridView) item).getBusinessObject()
								.getName();
						found = true;
						break;
					}
			BusinessObject bo = project.getBusiness_objects_manager()
					.getBusinessObject(source);
			// formsList is kept aligned with attrList by index, holding null where no form
			// matches, which createExpression relies on.
			if (bo != null) {
				List<ObjectAttribute> attrList = bo.getlistObjectAttribute();
				List<AttributeForm> formsList = new ArrayList<AttributeForm>();
				for (ObjectAttribute oa : attrList) {
					found = false;
					for (GraphicalLook item : box.getGraphicalLookList(false)) {
						if (item instanceof AttributeForm
								&& ((AttributeForm) item).getObjectAttribute() != null) {
							ObjectAttribute formAttr = ((AttributeForm) item)
									.getObjectAttribute();
							if (oa.equals(formAttr)) {
								found = true;
								formsList.add((AttributeForm) item);
								break;
							}
						}
					}
					if (!found)
						formsList.add(null);
				}
				// The filter condition built from the attributes and forms becomes parameter 1.
				createExpression((AbstractFunction) expression, attrList, formsList);
			} else {
				// Without a business object, parameter 1 is filled with an EmptyValue so the
				// function still has its condition slot.
				EmptyValue empty = new EmptyValue((FFilter) expression);
				((FFilter) expression).addParameter(1, empty); // expression
																// always goes
																// on 1 for
																// FFilter
			}
			// The filter is returned as a set-value action on the firing element itself, rather
			// than as an ExecEvent.
			return new SetValueElementActionEvent(aModel, expression);
		} else if (value.toLowerCase().startsWith("first page")) {
			/*
			 * For "first page" actions we only need to know the gridview we're
			 * paging
			 */
			expression = new FFirstPage(null);
			// Each of the four paging branches finds only the grid to page: the first GridView on
			// the firer's canvas, else an EmptyValue at parameter 0.
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			boolean found = false;
			for (GraphicalLook item : gLook.getParentItemGroup()
					.getCanvasObject().getGraphicalLookList(false)) {
				if (item instanceof GridView) {
					MutableValue mutable = ((GridView) item).getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(AbstractFunction) expression, mutable);
					((AbstractFunction) expression).addParameter(0, mev);
					found = true;
					break;
				}
			}
			if (!found) {
				EmptyValue empty = new EmptyValue((AbstractFunction) expression);
				((AbstractFunction) expression).addParameter(0, empty);
			}
			// First-page actions return an ExecEvent holding only the grid parameter.
			return new ExecEvent(expression);
		} else if (value.toLowerCase().startsWith("last page")) {
			/*
			 * For "last page" actions we only need to know the gridview we're
			 * paging
			 */
			expression = new FLastPage(null);
			// Same lookup as first page; the function differs only in type.
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			boolean found = false;
			for (GraphicalLook item : gLook.getParentItemGroup()
					.getCanvasObject().getGraphicalLookList(false)) {
				if (item instanceof GridView) {
					MutableValue mutable = ((GridView) item).getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(AbstractFunction) expression, mutable);
					((AbstractFunction) expression).addParameter(0, mev);
					found = true;
					break;
				}
			}
			if (!found) {
				EmptyValue empty = new EmptyValue((AbstractFunction) expression);
				((AbstractFunction) expression).addParameter(0, empty);
			}
			return new ExecEvent(expression);
		} else if (value.toLowerCase().startsWith("previous page")) {
			/*
			 * For "previous page" actions we only need to know the gridview
			 * we're paging
			 */
			expression = new FPreviousPage(null);
			// Same grid lookup as the other paging branches.
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			boolean found = false;
			for (GraphicalLook item : gLook.getParentItemGroup()
					.getCanvasObject().getGraphicalLookList(false)) {
				if (item instanceof GridView) {
					MutableValue mutable = ((GridView) item).getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(AbstractFunction) expression, mutable);
					((AbstractFunction) expression).addParameter(0, mev);
					found = true;
					break;
				}
			}
			if (!found) {
				EmptyValue empty = new EmptyValue((AbstractFunction) expression);
				((AbstractFunction) expression).addParameter(0, empty);
			}
			return new ExecEvent(expression);
		} else if (value.toLowerCase().startsWith("next page")) {
			/*
			 * For "next page" actions we only need to know the gridview we're
			 * paging
			 */
			expression = new FNextPage(null);
			// Same grid lookup as the other paging branches; the prefix chain is checked in a
			// fixed order, and an unmatched value falls through to null.
			AbstractModel aModel = TranslatorsUtilities
					.getElementFromCurrentProject(modelId);
			GraphicalLook gLook = aModel.getEventFirer().getItem();
			boolean found = false;
			for (GraphicalLook item : gLook.getParentItemGroup()
					.getCanvasObject().getGraphicalLookList(false)) {
				if (item instanceof GridView) {
					MutableValue mutable = ((GridView) item).getMutableValue();
					MutableExpressionValue mev = new MutableExpressionValue(
							(AbstractFunction) expression, mutable);
					((AbstractFunction) expression).addParameter(0, mev);
					found = true;
					break;
				}
			}
			if (!found) {
				EmptyValue empty = new EmptyValue((AbstractFunction) expression);
				((AbstractFunction) expression).addParameter(0, empty);
			}
			return new ExecEvent(expression);
		} else
			return null;
	}

	/*
	 * To create the complex expression on a filter function based on all
	 * parameters that should be configured
	 */
	private static void createExpression(AbstractFunction expression,
			List<ObjectAttribute> attrList, List<AttributeForm> formsList) {
		// Each attribute becomes an equality test between the attribute and its form's value, or
		// an EmptyValue when its form slot is null.
		AbstractExpressionItem filterExpression = null;
		// A single attribute gives a lone Equals without any And.
		if (attrList.size() == 1) {
			ObjectAttribute oa = attrList.get(0);
			AttributeForm af = formsList.get(0);
			ObjectAttributeExpressionValue oaValue = new ObjectAttributeExpressionValue(
					null, oa);
			AbstractValue mev = null;
			if (af == null)
				mev = new EmptyValue(null);
			else
				mev = new MutableExpressionValue(null, af.getMutableValue());
			filterExpression = createEquals(null, oaValue, mev);
		} else if (attrList.size() > 1) {
			ObjectAttribute oa1 = attrList.get(0);
			AttributeForm af1 = formsList.get(0);
			ObjectAttribute oa2 = attrList.get(1);
			AttributeForm af2 = formsList.get(1);
			ObjectAttributeExpressionValue oaValue1 = new ObjectAttributeExpressionValue(
					null, oa1);
			AbstractValue mev1 = null;
			if (af1 == null)
				mev1 = new EmptyValue(null);
			else
				mev1 = new MutableExpressionValue(null, af1.getMutableValue());
			ObjectAttributeExpressionValue oaValue2 = new ObjectAttributeExpressionValue(
					null, oa2);
			AbstractValue mev2 = null;
			if (af2 == null)
				mev2 = new EmptyValue(null);
			else
				mev2 = new MutableExpressionValue(null, af2.getMutableValue());
			AbstractFunction exp1 = createEquals(null, oaValue1, mev1);
			AbstractFunction exp2 = createEquals(null, oaValue2, mev2);
			filterExpression = createAnd(null, exp1, exp2);
			// Each further attribute wraps the expression built so far in a new And with its own
			// equality test, so nesting depth grows by one per attribute.
			for (int i = 2; i < attrList.size(); i++) {
				ObjectAttribute oa = attrList.get(i);
				AttributeForm af = formsList.get(i);
				ObjectAttributeExpressionValue oaValue = new ObjectAttributeExpressionValue(
						null, oa);
				AbstractValue mev = null;
				if (af == null)
					mev = new EmptyValue(null);
				else
					mev = new MutableExpressionValue(null, af.getMutableValue());
				AbstractFunction f4 = createEquals(null, oaValue, mev);
				filterExpression = createAnd(null, filterExpression, f4);
			}
		}
		// With an empty attribute list, filterExpression stays null and null is added at parameter
		// 1.
		expression.addParameter(1, filterExpression);
	}

	/**
	 * Builds a two-operand And and points both operands' parent at it. The And's own parent stays
	 * as given, null here, until an enclosing And re-parents it.
	 */
	private static AbstractFunction createAnd(AbstractFunction parent,
			AbstractExpressionItem exp1, AbstractExpressionItem exp2) {
		AbstractFunction and = new FAnd(parent);
		and.addParameter(0, exp1);
		and.addParameter(1, exp2);
		exp1.setParent(and);
		exp2.setParent(and);
		return and;
	}

	/**
	 * Builds an Equals with the attribute at index 0 and the compared value at index 1, setting
	 * each operand's parent to the new function.
	 */
	private static AbstractFunction createEquals(AbstractFunction parent,
			AbstractExpressionItem exp1, AbstractExpressionItem exp2) {
		AbstractFunction equals = new FEquals(parent);
		equals.addParameter(0, exp1);
		equals.addParameter(1, exp2);
		exp1.setParent(equals);
		exp2.setParent(equals);
		return equals;
	}

}
