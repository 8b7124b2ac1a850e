/*
 * Renders one page per job by requesting the root template from a local template server over HTTP
 * and writing the response to the context's output path. Instances live in a static map keyed by
 * job key: the three-argument getSingleton creates one, and the one-argument form only looks one
 * up. A call to generate stores the context, builds the template URL, reads the body in readOutput
 * (which adds the job key as a query parameter) and passes it to writeOutput. writeOutput picks
 * compression or pretty-printing by the optimize flag and the file extension. Read and write
 * failures are rethrown as GenerationException tagged with ExceptionType values.
 */
package com.synezo.generator.engine;

import com.googlecode.htmlcompressor.compressor.HtmlCompressor;
import com.synezo.generator.constants.Generation;
import com.synezo.generator.context.Context;
import com.synezo.generator.engine.GenerationException.ExceptionType;
import com.synezo.generator.util.GenerationUtils;
import com.synezo.generator.util.OutputFormatter;
import com.synezo.generator.util.PathUtils;
import com.synezo.util.file.FileUtils;
import com.yahoo.platform.yui.compressor.CssCompressor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public final class CodeGenerator {
    
    /**
     * {0} is filled with the server port and {1} with the root template name taken from the
     * context.
     */
    private static final String URL_PATTERN = "http://localhost:{0}/tplt/{1}";
    /**
     * Used to decode the template response, in the request Content-Type header and for every file
     * written.
     */
    private static final String ENCODING = "UTF-8";
    
    private static final Logger LOG = Logger.getLogger(CodeGenerator.class);
    
    // singleton referencing map
    private static Map<String, CodeGenerator> generators = new HashMap<String, CodeGenerator>();
    
    /**
     * Sent as the key query parameter of each template request, and used as this instance's entry
     * key in the generators map.
     */
    private final transient String key;     // identifies that job
    private final transient PathUtils pathUtils;
    /**
     * Read once at construction and unboxed at the if below, so getOptimize must not return null.
     * It decides between the compress branch and the pretty-print branch of writeOutput.
     */
    private final transient Boolean optimize;
    private final transient Integer port;
    
    private Context context;
    /**
     * Built only when optimize is true and read only in writeOutput's optimize branch; otherwise
     * it stays null.
     */
    private transient HtmlCompressor htmlCompressor;    // html compression engine
    
    private CodeGenerator(String key, GenerationUtils generationUtils, Integer port) {
        this.key = key;
        this.pathUtils = generationUtils.getPathUtils();
        this.optimize = generationUtils.getOptimize();
        this.port = port;
        
        // The compressor strips comments, extra whitespace and optional attributes and compresses
        // inline JavaScript, but leaves attribute quotes, inline CSS and http/https prefixes
        // unchanged.
        if (optimize) {
            this.htmlCompressor = new HtmlCompressor();
            this.htmlCompressor.setEnabled(true);                   // if false all compression is off
            this.htmlCompressor.setRemoveComments(true);            // if false keeps HTML comments (default is true)
            this.htmlCompressor.setRemoveMultiSpaces(true);         // if false keeps multiple whitespace characters (default is true)
            this.htmlCompressor.setRemoveIntertagSpaces(true);      // removes iter-tag whitespace characters
            this.htmlCompressor.setRemoveQuotes(false);             // removes unnecessary tag attribute quotes
            this.htmlCompressor.setSimpleDoctype(true);             // simplify existing doctype
            this.htmlCompressor.setRemoveScriptAttributes(true);    // remove optional attributes from script tags
            this.htmlCompressor.setRemoveStyleAttributes(true);     // remove optional attributes from style tags
            this.htmlCompressor.setRemoveLinkAttributes(true);      // remove optional attributes from link tags
            this.htmlCompressor.setRemoveFormAttributes(true);      // remove optional attributes from form tags
            this.htmlCompressor.setRemoveInputAttributes(true);     // remove optional attributes from input tags
            this.htmlCompressor.setSimpleBooleanAttributes(true);   // remove values from boolean tag attributes
            this.htmlCompressor.setRemoveJavaScriptProtocol(true);  // remove "javascript:" from inline event handlers
            this.htmlCompressor.setRemoveHttpProtocol(false);       // replace "http://" with "//" inside tag attributes
            this.htmlCompressor.setRemoveHttpsProtocol(false);      // replace "https://" with "//" inside tag attributes
            this.htmlCompressor.setCompressCss(false);              // compressor settings (on html's inline css)
            this.htmlCompressor.setCompressJavaScript(true);        // compressor settings (on html's inline javascript)
            this.htmlCompressor.setYuiCssLineBreak(80);             // --line-break param for Yahoo YUI Compressor   * css: affects css compression only
            this.htmlCompressor.setYuiJsDisableOptimizations(true); // --disable-optimizations for YUI Compressor    * javascript: affects inline javascript compression only
            // A line-break value of -1 makes YUI emit the inline script without inserted line
            // breaks.
            this.htmlCompressor.setYuiJsLineBreak(-1);             // --line-break param for Yahoo YUI Compressor   * javascript: affects only inline javascript
            this.htmlCompressor.setYuiJsNoMunge(true);              // --nomunge param for Yahoo YUI Compressor      * javascript:
            this.htmlCompressor.setYuiJsPreserveAllSemiColons(true);      // --preserve-semi params for Yahoo YUI Compressor  * javascript:
        }
    }
    
    /**
     * On a hit, generationUtils and port are ignored, so the settings of the first call for a key
     * stay in effect. The class-level lock stops two threads from creating two instances for the
     * same key. Nothing in this class removes map entries.
     */
    public static synchronized CodeGenerator getSingleton(String key, GenerationUtils generationUtils, Integer port) {
        CodeGenerator singleton = generators.get(key);
        
        if (singleton == null) {
            singleton = new CodeGenerator(key, generationUtils, port);
            generators.put(key, singleton);
        }
        
        return singleton;
    }
    
    /**
     * Lookup only: it throws NO_GENERATOR_FOUND unless the three-argument getSingleton has already
     * run for this key.
     */
    public static synchronized CodeGenerator getSingleton(String key) throws GenerationException {
        CodeGenerator generator = generators.get(key);
        
        if (generator == null) {
            LOG.error("generator should not be null");
            throw new GenerationException("generator was not created",  ExceptionType.NO_GENERATOR_FOUND);
        }
        
        return generator;
    }
    
    public PathUtils getPathUtils() {
        return this.pathUtils;
    }
    
    public Context getContext() {
        return this.context;
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    /**
     * Blank output, meaning empty or whitespace only after readOutput's trim, writes nothing, so
     * any file already at outputpath is left untouched.
     */
    public void generate(Context context) throws GenerationException {
        this.context = context;
        
        // Create the root page (it's the one launched through the deployed server)
        
        String urlString = MessageFormat.format(URL_PATTERN, String.valueOf(port), context.getTemplate("root"));
        // The port is passed as a string because MessageFormat would format an Integer with locale
        // grouping, turning 20000 into "20,000" and breaking the URL.
        String output = readOutput(urlString);
        
        if (!StringUtils.isBlank(output)) {
            
            // write output to the specified file
            String outputPath = context.getString("outputpath");
            writeOutput(output, outputPath);
        }
    }
    
    /**
     * Reads the jsp's output from the local template server
     * @param urlStr url containing the jsp to read information from
     * @return loaded output from jsp
     * @throws GenerationException 
     */
    private String readOutput(String urlStr) throws GenerationException {
        synchronized (this) {
            // Each line from readLine loses its terminator and gets Generation.NEWLINE appended,
            // so line endings in the result follow that constant rather than the server's.
            StringBuilder output = new StringBuilder();
            
            // attach key id to url
            String urlString = new StringBuilder(String.valueOf(urlStr)).append("?key=").append(key).toString(); 
            
            HttpURLConnection con = null;
            BufferedReader in = null;
            
            try {
                // For example, urlStr ".../tplt/root.jsp" with key "job1" is requested as
                // ".../tplt/root.jsp?key=job1". The URL is built before the try so the
                // malformed-URL handler can log it.
                URL url = new URL(urlString);
                con = (HttpURLConnection) url.openConnection();
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setRequestMethod("GET");
                con.setRequestProperty("Content-Length", "0");
                con.setRequestProperty("Content-Type", new StringBuilder("text/html; charset=").append(ENCODING).toString());
                con.connect();
                
                in = new BufferedReader(new InputStreamReader(con.getInputStream(), ENCODING));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    // process inputLine
                    output.append(inputLine).append(Generation.NEWLINE);
                }
            } catch (ConnectException e) {
                // ConnectException, MalformedURLException and ProtocolException all extend
                // IOException, so they must be caught before the general IOException handler.
                // Otherwise every one of them would be tagged READ_ERROR.
                throw new GenerationException(e, ExceptionType.CONNECTION_REFUSED);
            } catch (MalformedURLException e) {
                LOG.error("invalid url: " + urlString);
                // Both tags are attached, so callers that check either WRONG_URL or INVALID_URL
                // will match.
                throw new GenerationException(e, Arrays.asList(ExceptionType.WRONG_URL, ExceptionType.INVALID_URL));
            } catch (ProtocolException e) {
                throw new GenerationException(e, ExceptionType.SERVER_COMMUNICATION_ERROR);
            } catch (IOException e) {
                throw new GenerationException(e, ExceptionType.READ_ERROR);
            } finally {
                // A failed close is only logged, so the text already read is still returned.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LOG.error("failed to close generated output reader");
                    }
                }
            }
            
            // The trim drops the trailing NEWLINE appended after the last line, along with any
            // leading or trailing whitespace.
            return output.toString().trim();
        }
    }
    
    /**
     * Writes output to a file
     * @param output 
     */
    private void writeOutput(String output, String fileName) throws GenerationException {
        
        try {
            if (optimize) {
                // HTML and CSS files are overwritten (append is false), and deepCreateFile is
                // called first when the file does not exist yet. With optimize on, files of any
                // other extension except .js are not written at all.
                if (fileName.endsWith(".html")) {
                    BufferedWriter writer = null;
                    File file = new File(fileName);
                    
                    if (!file.exists()) {
                        FileUtils.deepCreateFile(file);
                    }
                    
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), ENCODING));
                    try {
                        // compress html and write to file
                        writer.write(this.htmlCompressor.compress(output));
                        writer.flush();
                    } catch (Exception e) {
                        // fall back to the non compressed output
                        LOG.error("html compression failed, using generated file", e);
                        writer.write(output);
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                    
                } else if (fileName.endsWith(".css")) {
                    BufferedWriter writer = null;
                    File file = new File(fileName);   
                    
                    if (!file.exists()) {
                        FileUtils.deepCreateFile(file);
                    }
                                  
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), ENCODING)); 
                    
                    try {
                        // compress css and write to file
                        CssCompressor cssCompressor = new CssCompressor(new BufferedReader(new StringReader(output)));
                        // The value 300 is the YUI line-break column: a line break is inserted
                        // once an output line passes about 300 characters. The compressor writes
                        // straight into the file writer.
                        cssCompressor.compress(writer, 300);
                        writer.flush();
                    } catch (Exception e) {
                        // fall back to the non compressed output
                        LOG.error("css compression failed, using generated file", e);
                        writer.write(output); 
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                } else if (fileName.endsWith(".js")) {
                    
                    // all javascript output is appended to a single prototype.js file
                    File file = new File(pathUtils.output + pathUtils.jsPrototype + "prototype.js");
                    
                    if (!file.exists()) {
                        FileUtils.deepCreateFile(file);
                    }
                    
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), ENCODING));
                    
                    try {
                        writer.write(output);
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                }
            } else {
                // Only .html and .js are pretty-printed. If formatting fails, content keeps the
                // raw output; other extensions such as .css are written unchanged. The file is
                // always overwritten.
                String content = output;
                
                if (fileName.endsWith(".html")) {
                    
                    try {   
                        content = OutputFormatter.formatHTML(new StringReader(output));
                    } catch (IOException e) {
                        LOG.error("formatting html failed", e);
                    }
                } else if (fileName.endsWith(".js")) {
                    
                    try {   
                        content = OutputFormatter.formatJS(new StringReader(output));
                    } catch (IOException e) {
                        LOG.error("formatting javascript failed", e);
                    }
                }
                
                File file = new File(fileName);
                
                if (!file.exists()) {
                    FileUtils.deepCreateFile(file);
                }
                
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), ENCODING));
                
                try {
                    writer.write(content);
                } finally {
                    writer.flush();
                    writer.close();
                }
            }
            
        } catch (FileNotFoundException e) {
            throw new GenerationException(e, Arrays.asList(ExceptionType.NO_FILE_FOUND,
                                                               ExceptionType.ACCESS_DENIED));
        } catch (SecurityException e) {
            throw new GenerationException(e, ExceptionType.ACCESS_DENIED);
        } catch (UnsupportedEncodingException e) {
            throw new GenerationException(e, ExceptionType.ENCODING_ERROR);
        } catch (IOException e) {
            throw new GenerationException(e, Arrays.asList(ExceptionType.ACCESS_DENIED, ExceptionType.PATH_ERROR));
        }
    }
}
