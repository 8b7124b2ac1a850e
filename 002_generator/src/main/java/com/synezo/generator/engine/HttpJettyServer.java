package com.synezo.generator.engine;

import com.synezo.generator.engine.GenerationException.ExceptionType;
import com.synezo.generator.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.jasper.servlet.JspServlet;
import org.apache.log4j.Logger;
import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.nio.SelectChannelConnector;
import org.mortbay.jetty.servlet.ServletHolder;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * For any given application there is a single web server running
 */
public class HttpJettyServer {

    protected static final Logger LOG = Logger.getLogger(HttpJettyServer.class);
    /**
     * The server, its use count and its paths are static: one embedded Jetty instance per JVM,
     * shared by every caller.
     */
    private static HttpJettyServer singleton;
    private static Server server;
    /**
     * Number of successful initJetty calls not yet matched by stopJetty. The server stops when
     * this drops to zero.
     */
    private static Integer openConnections = 0;
    private static File TEMPDIR;
    private static PathUtils pathUtils;
    public static final Integer DEFAULTPORT = 20000;
    
    // fixed
    public static final String HOST = "127.0.0.1";
    public static final String CONTEXTPATH = "/tplt";   // a local host root folder
    
    HttpJettyServer() {
        
    }
    
    /**
     * Gets the singleton
     * @param pathUtils for every application in base dir there is a tmp/base dir where
     * jsp compilation directory is located
     * @throws GenerationException 
     */
    public static synchronized HttpJettyServer getSingleton(PathUtils pathUtils) throws GenerationException {
        
        // Only the first call takes effect. Later calls return the same instance and ignore their
        // pathUtils.
        if (HttpJettyServer.singleton == null) {
            HttpJettyServer.singleton = new HttpJettyServer();
            
            HttpJettyServer.pathUtils = pathUtils;
            
            if (HttpJettyServer.TEMPDIR == null) {
                HttpJettyServer.TEMPDIR = new File(pathUtils.temp);
                
                // If the directory did not exist and we could not create it
                if (!HttpJettyServer.TEMPDIR.exists() && !HttpJettyServer.TEMPDIR.mkdirs()) {
                    throw new GenerationException("failed to create temp dir",
                                                           Arrays.asList(ExceptionType.ACCESS_DENIED,
                                                                              ExceptionType.NO_FILE_FOUND,
                                                                              ExceptionType.NO_TEMP_DIR));
                }
            }
            
            // disable jetty's resource alias checking
            System.setProperty("org.mortbay.util.FileResource.checkAliases", "false");
        }
        
        return HttpJettyServer.singleton;
    }
    
    /**
     * initiates jetty server
     */
    public synchronized Boolean initJetty() {
        
        // if server is already started add 1 to open connection counter
        if (HttpJettyServer.server != null && HttpJettyServer.server.isStarted()) {
            // A running server is reused. Each reuse counts as a use that needs its own stopJetty.
            HttpJettyServer.openConnections += 1;
            return true;
        } else {
            
            LOG.info("starting jetty server");
            LOG.info("working directory: " + System.getProperty("user.dir"));
            LOG.info("temp directory: " + HttpJettyServer.pathUtils.temp);
            LOG.info("template directory: " + HttpJettyServer.pathUtils.templates);
            
            // create jetty http server
            HttpJettyServer.server = new Server();
            
            // create file connector            
            Connector connector = new SelectChannelConnector();
            // First free port from DEFAULTPORT upward.
            connector.setPort(getAvailablePort());              // available port
            connector.setHost(HOST);                            // local host 127.0.0.1
            // 1000 * 60 * 1 = 60,000 ms.
            connector.setMaxIdleTime(1000 * 60 * 1);            // 1 minute
            
            HttpJettyServer.server.setConnectors(new Connector[] {connector});
            
            // create a web application context to handle jsp's
            WebAppContext context = new WebAppContext();
            
            // Must match the "/tplt" segment of CodeGenerator's URL_PATTERN, or template requests
            // would not reach this context.
            context.setContextPath(CONTEXTPATH);
            context.setResourceBase(HttpJettyServer.pathUtils.templates);     // templates resource base path
            context.setTempDirectory(HttpJettyServer.TEMPDIR);               // jasper compilation directory (setAttribute('javax.servlet.context.tempdir',HttpJettyServer.TEMPDIR))
            context.setServer(HttpJettyServer.server);                                // associate jetty server with context
            
            // context parameters
            
            Map<String, String> initParamsContext = new HashMap<String, String>();
            
            // Set the default request encoding
            initParamsContext.put("requestEncoding", "UTF-8");
            context.setInitParams(initParamsContext);
            
            HttpJettyServer.server.setHandler(context);
              
            ServletHolder holder = new ServletHolder();
            Map<String, String> initParams = new HashMap<String, String>();
            
            initParams.put("development", "false");
            initParams.put("reloading", "false"); // Disable frequent checking of modification (bad for performance)
            initParams.put("checkInterval", "1000000");      // 1000 sec
            initParams.put("genStringAsCharArray", "false");
            initParams.put("modificationTestInterval", "1000000");      // 1000 sec
            initParams.put("trimSpaces", "true");
            initParams.put("keepgenerated", "false");
            
            initParams.put("classdebuginfo", "true");
            
            initParams.put("fork", "true");         // let jsper compilation produce its own process
            initParams.put("usePrecompiled", "true");
            
            // Whether the jsp precompilation/checking takes place on a separate thread
            initParams.put("reload-interval", "0");        // no background checking at all
            holder.setInitParameters(initParams);
            
            // JspServlet as holder user servlet 
            holder.setServlet(new JspServlet());
            
            // Only paths ending in .jsp are handed to the Jasper servlet.
            context.addServlet(holder, "*.jsp");
                    
            try {
                HttpJettyServer.server.start();
                
                // Counted only after start succeeds. On failure, false is returned with the count
                // unchanged, so no stopJetty is owed.
                HttpJettyServer.openConnections += 1;
                
                return true;
            } catch(Exception e) {
                LOG.error(e.getMessage());
            }
        }
        
        return false;
    }
    
    /**
     * The port the server was bound to: the first free one from DEFAULTPORT.
     */
    public Integer getPort() {
        return HttpJettyServer.server.getConnectors()[0].getPort();
    }
    
    /**
     * Stops jetty server 
     */
    public synchronized void stopJetty() {
        
        // Must be called once per successful initJetty. The server stops only on the step that
        // reaches exactly zero. The stopped server stays in the field, and the next initJetty sees
        // it is not started and builds a new one.
        HttpJettyServer.openConnections -= 1;
        
        if (HttpJettyServer.openConnections == 0) {
            
            try {
                LOG.info("stopping jetty server");
                server.stop();
            } catch(Exception e) {
                LOG.debug("error trying to stop jetty server", e);
            }
        }
    }
    
    /**
     * Linear scan: with 20000 and 20001 taken, this returns 20002.
     */
    private int getAvailablePort() {
        int port = HttpJettyServer.DEFAULTPORT;
        
        while (!available(port)) {
            port++;
        }
        LOG.info("using port: " + port);
        return port;
    }
        
    /**
     * Checks to see if a specific port is available.
     *
     * @param port the port to check for availability
     * @return true if the port is available
     */
    private boolean available(int port) {
        
        // Ports below DEFAULTPORT are rejected as a precondition.
        if (port < HttpJettyServer.DEFAULTPORT) {
            throw new IllegalArgumentException("invalid starting port (> " + HttpJettyServer.DEFAULTPORT + ") : " + port);
        }

        ServerSocket ss = null;
        DatagramSocket ds = null;
        boolean result = false;
        
        try {
            // The port counts as free only if both a TCP and a UDP socket can bind to it. If
            // either bind fails, control lands in the catch with result still false.
            ss = new ServerSocket(port);
            ss.setReuseAddress(true);
            
            ds = new DatagramSocket(port);
            ds.setReuseAddress(true);
            result = true;
        } catch (IOException e) {
            // port already in use
        } finally {
            // Both sockets are closed before returning so Jetty can bind the port.
            if (ds != null) {
                ds.close();
            }
            
            if (ss != null) {
                try {
                    ss.close();
                } catch (IOException e) {
                    LOG.debug("error trying to close jetty server socket", e);
                }
            }
        }

        return result;
    }
}
