/*
 * Parses XML into JDOM documents with a non-validating SAXBuilder whose external entities are
 * disabled. Input is either a file path, decoded as UTF-8, or a byte array staged in a file named
 * temp.xml in the working directory. On success and on each caught exception, both streams are
 * closed before returning or rethrowing.
 */
package com.synezo.util.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class Loader {

	public Loader(){

		
	}
	
	public Document loadFile( String path) throws JDOMException, IOException{
			
			File  file= new File (path);
			FileInputStream in = new FileInputStream(file);
			// Because the parser receives characters, this UTF-8 decoding applies even if the XML
			// declaration names another encoding.
			Reader reader = new InputStreamReader( in, "UTF-8");

			try {
				SAXBuilder builder = new SAXBuilder(false);
				// Do not resolve external entities
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				Document result = builder.build( reader);
				reader.close();
				in.close();
				return result;
			}catch (JDOMException e) {
				reader.close();
				in.close();
				throw e;
			} catch (IOException e) {
				reader.close();
				in.close();
				throw e;
			}
		}
		
	public Document loadFileFromBytes( byte[] dataBytes) throws JDOMException, IOException{
			
			// The path is relative to the working directory, so each call overwrites the same
			// file, which is left in place afterwards.
			File tempFile = new File ("temp.xml");
			tempFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(tempFile);
			// FileReader decodes with the platform default charset.
			FileReader in = new FileReader(tempFile);
			try {
				fos.write(dataBytes);
				SAXBuilder builder = new SAXBuilder(false);
				// Do not resolve external entities
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				Document result = builder.build(in);
				fos.close();
				in.close();

				return result;
			} catch (JDOMException e) {
				fos.close();
				in.close();
				throw e;
			} catch (IOException e) {
				fos.close();
				in.close();
				throw e;
			}
		}
}
