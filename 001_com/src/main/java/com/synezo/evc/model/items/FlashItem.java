/*
 * Widget item that embeds an SWF file in HTML as an object element with a nested embed. The file
 * is copied into the project's file manager by initFile. The params map, kept in insertion order,
 * is written out twice: as param children of the object and as attributes of the embed.
 * getHtmlContent stores the play flag in that map before building the markup, and getParamsToShow
 * hides such control keys from the user-facing list.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;

/**
 * CLASS FlashItem
 * ******************************************************************************************************
 * Flash item implementation for a webBrowser.
 */
public class FlashItem extends AbstractWidgetItem {

  /**extensions to filter flash files*/
  public static final String[] FLASH_TYPES = new String[] {"*.swf"};

  /**
   * Keys left out by getParamsToShow; they are still written into the generated markup.
   */
  public static String[] PARAMS_TO_HIDE = { "play", "width", "height"};

  /**
   * Key/value rows in the shape toHashMap accepts.
   */
  public static String[][] DEFAULT_VALUES = { 
    { "quality" , "high" },
    { "scale" , "exactfit" },
    { "wmode" , "opaque" } };

  /**
   * Holds only the element from the most recent getObject call.
   */
  private Element object;
  /**
   * Fixed strings written into the object and embed elements.
   */
  private static String codebase = "http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=5,0,0,0";
  private static String pluginspace = "http://www.macromedia.com/shockwave/download/index.cgi?P1_Prod_Version=ShockwaveFlash";
  private static String type = "application/x-shockwave-flash";
  
  private EVCDocument file = null;

  private LinkedHashMap<String,String> params;
  
  /*************************************************************
   * NEW instance
   *************************************************************/
  public FlashItem(AbstractItemGroup parent) {
    super(parent);
    
    createLookNFeel();
    params = new LinkedHashMap<String, String>();
    setCommentable(true);
  }

  /*************************************************************
   * constructor used for cloning the item
   *************************************************************/
  public FlashItem(AbstractItemGroup parent, String uuid) {
    // Leaves params and look and feel unset; setParams and setLookNFeel must be called before
    // rendering.
    super(parent, uuid);
    setCommentable(true);
  }

  public Element getObject() {
    // A new element is built on every call, so repeated rendering does not pile up children.
    object = new Element("object");
    object.setAttributes(BrowserUtils.getSizeAttributes(this.getWidgetSize()));
    object.setAttribute("style", BrowserUtils.getCssSizeValues(this.getLookNFeel()));
    object.setAttribute("codebase", codebase);

    // The src param points at the stored copy, so file must be set before rendering.
    object.addContent(new Element("param").setAttribute("name", "src").setAttribute("value", file.getPath()));

    // params
    for (Map.Entry<String,String> entry : params.entrySet())
      object.addContent(BrowserUtils.getNameValueParam(entry.getKey(), entry.getValue()));

    // The embed goes in as the last child, the usual fallback for browsers that ignore the
    // object's params.
    object.addContent(getEmbed());

    return object;
  }

  private Element getEmbed() {
    // The same params become attributes here, e.g. quality/high becomes quality="high".
    Element embed = BrowserUtils.getEmbed(file.getPath(), type, this.getWidgetSize());
    embed.setAttribute("pluginspace", pluginspace);
    for (Map.Entry<String,String> entry : params.entrySet())
      embed.setAttribute(entry.getKey(), entry.getValue());

    return embed;
  }

  @Override
  public AbstractItem getClone(AbstractItemGroup parent) {
    // The new-instance constructor creates a look and feel and an empty map, and both are replaced
    // just below.
    FlashItem nItem = new FlashItem(parent);
    // The handler is rebuilt from the system name, so both items share one stored SWF file.
    nItem.setFile(file.getClone());
    // A shallow copy: the strings are shared, but later edits to one item's map do not reach the
    // other's.
    nItem.setParams((LinkedHashMap<String, String>)params.clone());
    nItem.setLookNFeel(getLookNFeel().getClone());
    nItem.setLocked(isLocked());
    nItem.setHidden(isHidden());


    return nItem;
  }

  @Override
  public String getLocaleKey() {
    return "flash";
  }

  @Override
  public boolean canGroup() {
    return true;
  }

  /**
   * @return the file
   */
  public EVCDocument getFile() {
    return file;
  }
  /**
   * @param file the file to set
   */
  public void setFile(EVCDocument file) {
    if( this.file == file )
      return;
    
    this.file = file;  
  }
  
  /**Function that sets a document file without keeping its path.*/
  public void initFile(File file) throws IOException {
    
    // Copies the file into the document folder under a free numbered, lowercased name.
    this.file = new EVCDocument(file, getProject().getFileManager());
  }

  
  /**
   * @return the html content to embedded the file view.
   */
  public String getHtmlContent(boolean playing) {
    // The play value stays in params after this call, e.g. "true" after getHtmlContent(true), and
    // it is hidden from getParamsToShow.
    params.put("play", "" + playing);
    try {
      Document doc = BrowserUtils.getHtmlDocument(getObject(), false);
      return BrowserUtils.getHtmlAsString(doc);
    } catch (IOException e) {
      e.printStackTrace();
      // The checked IOException is rethrown unchecked, so callers need no throws clause.
      throw new RuntimeException(e);
    }
  }

  @Override
  public boolean hasResources(){
    // True when the parent class reports resources or an SWF file is set.
    if((!super.hasResources())&&(file == null))
      return false;
    else return true;
  }

  @Override
  public List<EVCFileHandler> getResources() {
    List<EVCFileHandler> resources = super.getResources();
    if(file != null)
      resources.add(file);
    return resources;
  }
  
  public LinkedHashMap<String, String> getParams() {
    return params;
  }

  private boolean showParam(String param) {
    for (String hiddenParam : PARAMS_TO_HIDE) {
      if (hiddenParam.equals(param))
        return false;
    }
    return true;
  }
  
  /**
   * Keeps map order and drops hidden keys, e.g. play=true, quality=high gives one row, {quality,
   * high}.
   */
  public String[][] getParamsToShow() {
    ArrayList<String[]> list = new ArrayList<String[]>();
    for (Map.Entry<String,String> e : params.entrySet())
      if (showParam(e.getKey())) {
        String[] str = {e.getKey(), e.getValue()};
        list.add(str);
      }
    
    return list.toArray(new String[0][]);
  }

  public void setParams(LinkedHashMap<String, String> params) {
    this.params = params;
  }
  

  /**
   * Each row needs at least two entries; a repeated key overwrites the earlier value but keeps its
   * first position.
   */
  public static LinkedHashMap<String, String> toHashMap(String[][] values) {
    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    for (String[] row : values) {
      params.put(row[0], row[1]);
    }
    return params;
  }
  
  /**
   * Rows follow the map's iteration order, which is insertion order when a LinkedHashMap is
   * passed.
   */
  public static String[][] toMatrix(HashMap<String, String> params) {
    String[][] values = new String[params.size()][2];
    int i = 0;
    for (Map.Entry<String,String> e : params.entrySet()) {
      values[i][0] = e.getKey();
      values[i][1] = e.getValue();
      i++;
    }
    return values;
  }

  @Override
  public IModelComponent.ModelComponentType getModelComponentType() {
    return IModelComponent.ModelComponentType.FLASH;
  }

  @Override
  public ILnFComponent.LnFComponentType getLnFComponentType() {
    return ILnFComponent.LnFComponentType.FLASH;
  }

  @Override
  public String getBaseId() {
    return "Flash";
  }
}
