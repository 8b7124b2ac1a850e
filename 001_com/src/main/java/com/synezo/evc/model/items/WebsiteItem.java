/*
 * Represents an embedded website, made of a directory of web files and the name of its entry page.
 * It is shown as an iframe whose source is the directory path joined with the entry file and whose
 * size comes from the widget's CSS width and height. The directory is reported as a resource in
 * addition to the superclass ones, and cloning copies it through the directory's own getClone.
 */
package com.synezo.evc.model.items;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.files.EVCDirectory;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.items.abstracts.AbstractWidgetItem;
import com.synezo.util.BrowserUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public class WebsiteItem extends AbstractWidgetItem {
	/**
	 * Relative location, for example external/websites on a Unix-like system, built with the
	 * platform separator.
	 */
	public final static String WEB_DIRECTORY = "external" + File.separator + "websites";
	private EVCDirectory dir = null;
	private String entryFile = null;

	public WebsiteItem(AbstractItemGroup parent) {
		super(parent);
		createLookNFeel();
		setCommentable(true);
	}

	/**
	 * Unlike the other constructor, this one does not call createLookNFeel.
	 */
	public WebsiteItem(AbstractItemGroup parent, String uuid) {
		super(parent, uuid);
		setCommentable(true);
	}

	@Override
	public AbstractItem getClone(AbstractItemGroup parent) {
		// The clone gets a fresh UUID from the one-argument constructor; dir must be set before
		// cloning because its getClone is called unconditionally.
		WebsiteItem nItem = new WebsiteItem(parent);
		nItem.setDir(this.dir.getClone());
		nItem.setEntryFile(this.entryFile);
		nItem.setLookNFeel(this.getLookNFeel().getClone());
		nItem.setLocked(this.isLocked());
		nItem.setHidden(this.isHidden());
		return nItem;
	}

	@Override
	public String getLocaleKey() {
		return "website";
	}

	@Override
	public boolean canGroup() {
		return true;
	}

	/**
	 * Requires dir to be set; for example, a directory path /proj/external/websites/site and entry
	 * file index.html give /proj/external/websites/site/index.html on a Unix-like system.
	 */
	public String getIndexFilePath() {
		return dir.getPath() + File.separator + entryFile;
	}

	/**
	 * Needs the item to belong to a project, since the directory is built with the project's file
	 * manager.
	 */
	public void initDir(File dir) throws IOException {
		this.dir = new EVCDirectory(dir, getProject().getFileManager());
	}

	public void setDir(EVCDirectory dir) {
		this.dir = dir;
	}

	public void setEntryFile(String entryFile) {
		this.entryFile = entryFile;
	}

	public EVCDirectory getDir() {
		return dir;
	}

	public String getEntryFile() {
		return entryFile;
	}

	public Element getEmbeddedLink() {
		return BrowserUtils.getEmbeddedIFrame(getIndexFilePath(), getWidgetSize());
	}

	public String getHtmlString() {
		Document doc = BrowserUtils.getHtmlDocument(getEmbeddedLink(), false);
		// An IOException while serializing yields an empty string instead of propagating.
		try {
			return BrowserUtils.getHtmlAsString(doc);
		} catch (IOException e) {
		}
		return "";
	}

	@Override
	public boolean hasResources() {
		if (super.hasResources())
			return true;
		if (this.dir != null)
			return true;
		return false;
	}

	@Override
	public List<EVCFileHandler> getResources() {
		List<EVCFileHandler> l = super.getResources();
		if (this.dir != null)
			l.add(this.dir);
		return l;
	}

	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.WEBSITE;
	}

	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		return ILnFComponent.LnFComponentType.WEBSITE;
	}

	@Override
	public String getBaseId() {
		return "Website";
	}

}
