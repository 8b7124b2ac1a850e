/*
 * Exercises the demo project's global variables and its Customer business object: values are
 * changed, reset, renamed and removed, then saved and read back from the reopened copy. The second
 * test runs FNew and FModify with switched parameters and reads the written values back from the
 * business object's instance list. The third checks that removing and restoring an attribute twice
 * leaves the event of the list bound to it intact.
 */
package com.synezo.evc.model.businessObjects;

import static org.junit.Assert.*;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ObjectAttributeCategoryItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.GlobalVariablesManager;
import com.synezo.evc.model.businessLogic.Variable;
import com.synezo.evc.model.businessLogic.functions.FModify;
import com.synezo.evc.model.businessLogic.functions.FNew;
import com.synezo.evc.model.businessLogic.values.ExpressionConstantText;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.events.Event;
import com.synezo.evc.model.events.EventCase;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.evc.model.projects.TestProjects;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Global variables and business objects with attributes and instances. */
public class VariablesAndBusinessObjectsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void variablesAndBusinessObjectChangesSurviveSaveAndReopen() throws Exception {
		File dir = TestProjects.copy(tmp, "Demo");
		EVCProjectModel project = TestProjects.open(dir);

		GlobalVariablesManager variables = project.getGlobalVariablesManager();
		Variable total = new Variable("total", "0", project);
		variables.addVariable(total);
		total.setValue("7");
		variables.resetGlobalVariables();
		// resetGlobalVariables puts back the value the variable was created with, 0, not the 7 set
		// just before.
		assertEquals("0", total.getValue());
		variables.getVariable("userName").setName("visitor");
		// Lookup goes by the current name, so after the rename the old name finds nothing.
		assertNull(variables.getVariable("userName"));

		BusinessObject customer = project.getBusiness_objects_manager().getBusinessObject("Customer");
		ObjectAttribute name = customer.getObjectAttribute("Name");
		// Age uses the shared Number type instance, which is compared by identity after reopening.
		ObjectAttribute age = new ObjectAttribute("Age", Number.getInstance(), customer);
		customer.addObjectAttribute(age);
		BusinessObjectInstance bob = new BusinessObjectInstance(customer);
		bob.setAtribute(name, "Bob");
		bob.setAtribute(age, "42");
		customer.addBusinessObjectInstance(bob);
		BusinessObjectInstance ann = customer.getListBusinessObjectInstance().get(0);
		// The first loaded instance loses its Name value; after reopening it reads back as an
		// empty string.
		ann.getObjectAttributeInstance(name).removeAttInstance();
		assertNull(ann.getObjectAttributeInstance(name));
		bob.removeBusinessObjectInstance();
		// Removing the new instance clears its attribute instances; the two values are set again,
		// and the reopened project is expected to hold the instance second in the list with age
		// 42.
		assertTrue(bob.getListAttributeInstances().isEmpty());
		bob.setAtribute(name, "Bob");
		bob.setAtribute(age, "42");

		// a text input bound to a Number attribute, as the loader binds one
		AttributeForm input = project.getScreen("Home").getItems(AttributeForm.class).get(0);
		input.setObjectAttribute(name);
		input.setObjectAttribute(age);
		// Binding the input to Age takes it out of Name's form list.
		assertFalse(name.getIFormList().contains(input));
		input.setAttType(age.getAttributeType());
		assertFalse(project.save().getError());

		EVCProjectModel reopened = TestProjects.open(dir);
		// The renamed variable keeps its loaded value under its new name, and total is saved with
		// the reset value 0.
		assertEquals("guest", reopened.getGlobalVariablesManager().getVariable("visitor").getValue());
		assertEquals("0", reopened.getGlobalVariablesManager().getVariable("total").getValue());
		BusinessObject savedCustomer = reopened.getBusiness_objects_manager().getBusinessObject("Customer");
		ObjectAttribute savedAge = savedCustomer.getObjectAttribute("Age");
		assertSame(Number.getInstance(), savedAge.getAttributeType());
		BusinessObjectInstance savedBob = savedCustomer.getListBusinessObjectInstance().get(1);
		assertEquals("42", savedBob.getObjectAttributeInstance(savedAge).getValue());
		assertEquals("", savedCustomer.getListBusinessObjectInstance().get(0)
				.getObjectAttributeInstance(savedCustomer.getObjectAttribute("Name")).getValue());
		AttributeForm savedInput = reopened.getScreen("Home").getItems(AttributeForm.class).get(0);
		assertSame(savedAge, savedInput.getObjectAttribute());
		assertSame(Number.getInstance(), savedInput.getAttType());
	}

	@Test
	public void switchedParametersAreWrittenToTheSwitchedAttributes() throws Exception {
		EVCProjectModel project = TestProjects.open(tmp, "Demo");
		BusinessObject customer = project.getBusiness_objects_manager().getBusinessObject("Customer");
		ObjectAttribute name = customer.getObjectAttribute("Name");
		ObjectAttribute city = new ObjectAttribute("City", TextObj.getInstance(), customer);
		customer.addObjectAttribute(city);

		ExpressionConstantText zoe = new ExpressionConstantText(null, "Zoe");
		ExpressionConstantText oslo = new ExpressionConstantText(null, "Oslo");
		FNew create = new FNew(customer, Arrays.<AbstractExpressionItem>asList(zoe, oslo));
		// switchParameters swaps the attributes the two constants fill, so the first one, Zoe,
		// ends in City and Oslo in Name.
		create.switchParameters(zoe, oslo);
		create.exec(null);
		// The created instance is read as the last entry of the list held by the business object's
		// mutable value.
		List<BusinessObjectInstance> instances = (List<BusinessObjectInstance>) customer.getMutableValue().getValue();
		BusinessObjectInstance zoeInOslo = instances.get(instances.size() - 1);
		assertEquals("Oslo", zoeInOslo.getObjectAttributeInstance(name).getValue());
		assertEquals("Zoe", zoeInOslo.getObjectAttributeInstance(city).getValue());

		ExpressionConstantText kim = new ExpressionConstantText(null, "Kim");
		ExpressionConstantText rome = new ExpressionConstantText(null, "Rome");
		FModify modify = new FModify(customer, Arrays.<AbstractExpressionItem>asList(
				new MutableExpressionValue(null, customer.getMutableValue()), kim, rome));
		modify.switchParameters(kim, rome);
		modify.exec(null);
		assertEquals("Rome", zoeInOslo.getObjectAttributeInstance(name).getValue());
		assertEquals("Kim", zoeInOslo.getObjectAttributeInstance(city).getValue());
	}

	@Test
	public void removedAttributeRestoredTwiceLeavesItsListWithItsOwnEvents() throws Exception {
		EVCProjectModel project = TestProjects.open(tmp, "Demo");
		BusinessObject customer = project.getBusiness_objects_manager().getBusinessObject("Customer");
		ObjectAttribute kind = new ObjectAttribute("Kind", Category.getInstance(), customer);
		kind.createValues(Arrays.asList("new", "regular"));
		customer.addObjectAttribute(kind);
		ItemGroup home = project.getScreen("Home").getItemGroup();
		ObjectAttributeCategoryItem list = new ObjectAttributeCategoryItem(true, home);
		home.addIItem(list);
		list.setObjectAttribute(kind);
		// One case is added to the first event of the list item; the loop below checks it is
		// neither lost nor duplicated.
		Event change = list.getEventFirer().getEvents().get(0);
		change.addCase(new EventCase(true));

		// Two rounds of removing and restoring the attribute; afterwards the event must still hold
		// exactly the one case.
		for (int undo = 0; undo < 2; undo++) {
			kind.removeObjectAttribute();
			kind.restore();
		}
		assertEquals(1, change.getCases().size());
	}
}
