/*
 * File manager whose resource root is a fixed path given at construction.
 */
package com.synezo.evc.model.files;

public class MyWidgetsFileManager extends FileManager{
  
  String rootPath;
  
  public MyWidgetsFileManager(String rootPath) {
    this.rootPath = rootPath;
  }
  
  @Override
  public String getResourcesRootPath() {
    return rootPath;
  }
  
}
