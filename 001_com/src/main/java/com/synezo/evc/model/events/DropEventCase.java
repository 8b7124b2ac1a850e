package com.synezo.evc.model.events;

import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Specific event type for drop events that manage drop target.
 * 
 *
 */
public class DropEventCase extends EventCase {
	
	private GraphicalLook gl;
	
	
	/**
	 * Constructor of DropEventCase. If you need an empty Event Case with
	 * no blocks, use the other constructor with the boolean parameter.
	 * 
	 * @param graphical drop target
	 */
	public DropEventCase(GraphicalLook graphical){
		// Like EventCase(), this starts the case with one empty block.
		this(graphical, true);
	}
	
	public DropEventCase(GraphicalLook graphical, boolean createDefaultBlock){
		super(createDefaultBlock);
		this.gl = graphical;
	}

	public GraphicalLook getDropTarget(){
		return this.gl;
	}
	
	public void setDropTarget(GraphicalLook o){
		this.gl = o;
	}
	
	/**
	 * Returns a non-nested deep copy of this object but using same model object.
	 * Cloned object actions are not added to model reference list.
	 */
	@Override
	public EventCase getClone() {

		// false skips the default block, so the clone holds only the copied blocks; the drop
		// target is shared, not copied.
		EventCase clone = new DropEventCase(this.getDropTarget(), false);
		
		clone.setDescription(getDescription());

		for (EventCaseBlock block: getBlocks()){
			clone.addBlock(block.getClone());
		}
		
		return clone;
	}

	/**
	 * Overrides NORMAL so drop cases can be told apart.
	 */
	public EventCaseType getType () { return (EventCase.EventCaseType.DROP);  }
}
