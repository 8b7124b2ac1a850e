/*
 * Serializes JDOM documents to standard output, files or byte arrays, and reformats raw XML bytes
 * through a file. Each method builds its own XMLOutputter, so the methods share no state. Output
 * style depends on the method: pretty printing for standard output, the byte array and the
 * encoding overload when an encoding is given; JDOM's default compact format otherwise.
 */
package com.synezo.util.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class JiMWriter  {

	public JiMWriter (){
		
	}
	
	public void write( Document document) throws IOException{

        XMLOutputter output = new XMLOutputter();

        output.setFormat(Format.getPrettyFormat());
        
        output.output(document, System.out);
        
    }
	
	/**
	 * Creates missing parent directories and the file before opening it. With no separator, or one
	 * only at index 0, no directories are made.
	 */
	public void writeFile( String file, Document document) throws IOException{
		File archivo= new File(file);
		if(!archivo.exists()){
			int separatorIndex = file.lastIndexOf(File.separator);
			if (separatorIndex > 0){
				String path = file.substring(0, separatorIndex);
				File pathFile= new File(path);
				if (!pathFile.exists()){
					pathFile.mkdirs();
				}
			}
			archivo.createNewFile();
		}
		FileOutputStream archivoWriter= new FileOutputStream(archivo);
		// Characters are encoded as UTF-8 by this writer, whatever the outputter's format says.
		Writer writer = new OutputStreamWriter(archivoWriter, "UTF-8");
		try{
	        XMLOutputter output = new XMLOutputter();

	        output.output(document, writer);
	        
	        // The writer is closed first so its buffered characters are flushed into the file
	        // stream before that stream closes.
	        writer.close();
	        archivoWriter.close();
		}
		catch(IOException e){
			writer.close();
			archivoWriter.close();
			throw e;
		}	
    }
	
	
	/**
	 * Unlike the two-argument version, parent directories are not created, and bytes go straight
	 * to the stream in the format's encoding.
	 */
	public void writeFile( String file, Document document, String encoding) throws IOException{
		File archivo= new File(file);
		FileOutputStream archivoWriter= new FileOutputStream(archivo);
		try{
	        XMLOutputter output = new XMLOutputter();
	        Format fmt = Format.getPrettyFormat();
	        // A null or empty encoding leaves the default format, so output is compact, not
	        // pretty.
	        if(encoding!=null && encoding.length()>0)
	        	output.setFormat(fmt.setEncoding(encoding));

            output.output(document, archivoWriter);
	        archivoWriter.close();	
		}
		catch(IOException e){
			archivoWriter.close();
			throw e;
		}
	        
    }
	
	public byte[] writeFileToByteArray(Document document) throws IOException{
		ByteArrayOutputStream archivoWriter= new ByteArrayOutputStream();
		try{
	        XMLOutputter output = new XMLOutputter();
	        
	        // Seteamos el formato
	        Format fmt = Format.getPrettyFormat();
	        output.setFormat(fmt.setEncoding("ISO-8859-1"));
	        
	        output.output(document, archivoWriter);

	        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
	        // written bytes.
	        archivoWriter.close();
	        return archivoWriter.toByteArray();
		}
		catch(IOException e){
			archivoWriter.close();
			throw e;
		}
		
	}
	
	/**
	 * Writes the raw bytes, re-parses the file by name, and replaces the file content with the
	 * pretty ISO-8859-1 output through the same stream. Parse and I/O errors are printed, not thrown.
	 */
	public void writeFileFromBytes( String fileName, byte[] dataBytes) throws IOException{
		File archivo = new File(fileName);
		// The FileOutputStream below truncates any existing content when opened.
		archivo.createNewFile();
		FileOutputStream fos = new FileOutputStream(archivo);
		try {
			fos.write(dataBytes);
			
			// This empty document is replaced by the parse result.
			Document doc = new Document();
			SAXBuilder builder = new SAXBuilder(false);
			// Do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// FileOutputStream is unbuffered, so the written bytes are already in the file when it
			// is parsed by name.
			doc = builder.build(fileName);
			
			XMLOutputter output = new XMLOutputter();
	        
	        // Seteamos el formato
	        Format fmt = Format.getPrettyFormat();
	        output.setFormat(fmt.setEncoding("ISO-8859-1"));
            // Truncating to zero also moves the channel position to zero, so the formatted output
            // starts at the beginning of the file.
            fos.getChannel().truncate(0);
            output.output(doc, fos);
            fos.close();	
		}catch (JDOMException e) {
			fos.close();
			e.printStackTrace();
		
		} catch (IOException e) {
			fos.close();
			e.printStackTrace();
		}
	}
}
