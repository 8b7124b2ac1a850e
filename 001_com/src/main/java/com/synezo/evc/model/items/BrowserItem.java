/*
 * Widget item that shows one of three kinds of content: a URL, a document file or raw HTML. The
 * Type in contentType selects which of the fields url, file and html is live, and getContent,
 * setContent, getHtmlString and getModelComponentType all switch on it. A document given as a path
 * is copied into the project's file manager when the content is set. A FILE item reports that
 * document as a resource, and cloning rebuilds the document handler so it points at the same
 * stored copy.
 */
package com.synezo.evc.model.items;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.files.EVCDocument;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.items.abstracts.AbstractWidgetItem;
import com.synezo.util.BrowserUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.jdom.Document;
import org.jdom.Element;

/****************************************************************************************************
 * CLASS BrowserItem
 * ******************************************************************************************************
 * Browser item implementation for a webBrowser.
 ****************************************************************************************************/
public class BrowserItem extends AbstractWidgetItem {

	/**Folder where we will be put all the user's files*/
  public static final String EXTERNAL_DIRECTORY = "external";
  
  /**The document files loaded from the user (.pdf, .txt) are put into this subfolder*/
  public static final String DOCUMENT_DIRECTORY = EXTERNAL_DIRECTORY + File.separator + "documents";
  	
	public static enum Type {URL("url"), FILE("file"), HTML("html");
		private String xml;
		private Type(String xml) {
			this.xml = xml;
		}
		@Override
		public String toString() {
			// Returns the lowercase token, e.g. FILE prints as "file".
			return this.xml;
		}
	};
	
	/**The content type of this item.*/
	private Type contentType;
	
	/**The URL to where this item is pointing.*/
	private String url = null;
	
	/**The HTML content of this item.*/
	private String html = null;
	
	/**The document File*/
	private EVCDocument file = null;
	
	/*************************************************************
   * sets the content of the given type
   *************************************************************/
  public void initContent(Type type, String content) throws IOException{
    // Only the field for the new type is written; a value left from an earlier type stays in its
    // field, but the readers here look only at the current type.
    contentType = type;
    switch(type) {
    case URL: 
    	url = content;
    	break;
    case FILE: 
      // Copies the file into the document folder under a free numbered name, e.g. "Report.pdf"
      // becomes "0- report.pdf", and a second copy of it becomes "1- report.pdf".
      file = new EVCDocument(new File(content), getProject().getFileManager());
      break;
    case HTML: 
    	html = content;
    	break;
    }
  }
  
	/*************************************************************
	 * default constructor
	 *************************************************************/
	public BrowserItem(AbstractItemGroup parent, Type type, String content) throws IOException {
		super(parent);
		setCommentable(true);
		
		createLookNFeel();
		// A FILE path is copied here during construction, so a failed copy throws IOException and
		// no item is built.
		initContent(type, content);
	}

	/*************************************************************
	 * constructor used for cloning the item
	 *************************************************************/
	public BrowserItem(AbstractItemGroup parent, String uuid, Type contentType, Object content) {
		// No look and feel is created here; getClone sets one right after. The content is cast to
		// match contentType, so an Object of the wrong class throws ClassCastException.
		super(parent, uuid);
		this.contentType = contentType;
		setCommentable(true);
		
		switch(contentType) {
		case URL: 
			this.url = (String)content; 
			break;
		case FILE: 
		  this.file = (EVCDocument)content; 
			break;
		case HTML: 
			this.html = (String)content; 
			break;
		}
	}

	public Object getContent(){
		switch (contentType) {
		case URL: return url;
		case FILE: return file;
		case HTML: return html;
		}

		return null;
	}
	
  /**
   * Unlike initContent, this takes an already-built EVCDocument, so no file is copied.
   */
  public void setContent(Type type, Object content){
    contentType = type;
    switch(type) {
    case URL: 
      this.url = (String)content; 
      break;
    case FILE: 
      this.file = (EVCDocument)content; 
      break;
    case HTML: 
      this.html = (String)content; 
      break;
    }
  }

	@Override
	public AbstractItem getClone(AbstractItemGroup parent) {
	  Object content;
	  // A FILE clone gets its own handler built from the system file name, which shares the stored
	  // document instead of copying it again. URL and HTML strings are immutable, so they are
	  // passed along as they are.
	  if (contentType == Type.FILE)
	    content = file.getClone();
	  else
	    content = getContent();
	  
		// A fresh random UUID keeps the clone distinct from the original.
		BrowserItem nItem = new BrowserItem(parent, UUID.randomUUID().toString(), contentType, content);

		nItem.setLookNFeel(getLookNFeel().getClone());
		nItem.setLocked(isLocked());
		nItem.setHidden(isHidden());

		return nItem;
	}

	@Override
	public String getLocaleKey() {
		return "browser";
	}

	/**
	 * @return the contentType
	 */
	public Type getContentType() {
	  return contentType;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
	  return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
	  this.url = url;
	}

	/**
	 * @return the html
	 */
	public String getHtml() {
	  return html;
	}

	/**
	 * @param html the html to set
	 */
	public void setHtml(String html) {
	  this.html = html;
	}

	/**
	 * @return the file
	 */
	public EVCDocument getDocumentFile() {
	  return file;
	}
	
	public String getDocumentPath(){
	  return file.getPath();
	}

	@Override
	public boolean canGroup() {
		return true;
	}

	@Override
  public boolean hasResources(){
    // True when the parent class reports resources or the content is a document file.
    if((!super.hasResources())&&(getContentType() != BrowserItem.Type.FILE))
      return false;
    else return true;
  }

	@Override
  public List<EVCFileHandler> getResources() {
	  // The document is appended to whatever list the parent class returns, after its own
	  // resources.
	  List<EVCFileHandler> resources = super.getResources();
    if(getContentType() == BrowserItem.Type.FILE)
      resources.add(file);
    return resources;
  }

  private String getFullUrl() {
    if (!url.startsWith("http://") && !url.startsWith("https://"))
      return "http://" + url;
    return url;
	}

	public Element getEmbeddedLink() {
		return BrowserUtils.getEmbedded(getFullUrl(), this.getWidgetSize());
	}

	public Element getEmbeddedFile() {
		// Embeds the path of the stored copy, not the path the user first picked.
		return BrowserUtils.getEmbedded(file.getPath(), this.getWidgetSize());
	}

	public String getHtmlString()
	{
		Element content = null;
		switch(contentType) {
		case URL: 
			content = getEmbeddedLink(); 
			break;
		case FILE: 
			content = getEmbeddedFile(); 
			break;
		case HTML: 
			// Raw HTML is returned as it is, while URL and FILE content is wrapped into a full
			// HTML document below.
			return getHtml();
		}
		
		Document doc = BrowserUtils.getHtmlDocument(content, false);
		try {
			return BrowserUtils.getHtmlAsString(doc);
		} catch (IOException e) {}
		
		// Reached only when serialising the document throws IOException.
		return "";
	}

  @Override
  public IModelComponent.ModelComponentType getModelComponentType() {
    
    switch(contentType) {
    case URL: 
      return IModelComponent.ModelComponentType.URL;
    case FILE:
      return IModelComponent.ModelComponentType.DOCUMENT;
    case HTML: 
      return IModelComponent.ModelComponentType.HTML;
    }

    // Fallback after the switch; each of the three Type values returns earlier.
    return IModelComponent.ModelComponentType.HTML;
  }

  @Override
  public ILnFComponent.LnFComponentType getLnFComponentType() {
    return ILnFComponent.LnFComponentType.HTML;
  }

  @Override
  public String getBaseId() {
    return "Browser";
  }
}
