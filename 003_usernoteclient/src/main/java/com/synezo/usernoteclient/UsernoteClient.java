/*
 * Talks to a Usernote web application over HTTP(S) through one shared Apache HttpClient. A
 * singleton instance signs in with a form POST, then fetches the project list, uploads prototype
 * zip files as multipart posts and builds links to the site that carry a token. Every endpoint URL
 * is derived from one root URL, and the session lives in the client's cookie store, so doSignIn or
 * doForceSignIn should run before the other calls. All non-sign-in requests go through doRequest,
 * which follows 302 redirects by hand, signs in again once when sent to a login page, and returns
 * null on failure. Outcomes come back as UsernoteResult objects holding STATUS_OK or a negative
 * ERROR_ code, partly taken from a JSON usernoteClientErrors array in the server's reply.
 */
package com.synezo.usernoteclient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.log4j.Logger;

/**
 * Class that communicates with Usernote and provides methods to log in
 * and publish prototypes.
 * 
 * The class uses a SINGLETON pattern based on {@link #getInstance}, but although
 * it is singleton you SHOULD NOT share the same instance among different threads,
 * because it communicates with Usernote keeping conversation state information and
 * that can interfere between threads.
 *
 */
public class UsernoteClient {
	private final static Logger log = Logger.getLogger(UsernoteClient.class);
	
	/**
	 * Endpoint URLs, each filled by initConstants as usernoteRootURL plus an action name, so they
	 * only hold usable values once the root has been set in the constructor.
	 */
	private String SIGNIN_URL;
	private String DOGETPROJECTS_URL;
	private String DOPUBLISHPROTOTYPE_URL;
	private String DONEWPROTOTYPEVERSION_URL;
	private String LISTPROJECTS_URL;
	private String LISTPROTOTYPES_URL;
	private String DOGETLOGINTOKEN_URL;
	private String ACCOUNTSETTINGS_URL;
	
	/**
	 * Negative result statuses. A server error code string is turned into a status with
	 * Integer.parseInt in buildResultFromUsernoteErrorCode, so a server code and its matching
	 * constant share the same number; -1 and -2 are also produced locally.
	 */
	public static final int ERROR_CONNECTION = -1;
	public static final int ERROR_BAD_SIGNIN = -2;
	public static final int ERROR_INVALID_PARAMETER = -3;
	public static final int ERROR_PROTOTYPE_TOO_BIG = -4;
	public static final int ERROR_TOO_MANY_PROTOTYPES = -5;
	public static final int ERROR_TRIAL_EXPIRED = -6;
	public static final int ERROR_COMMERCIAL_EXPIRED = -7;
	public static final int ERROR_PROJECT_NAME_EXISTS = -8;
	public static final int ERROR_PROJECT_NAME_TOO_LONG = -9;
	public static final int ERROR_PROTOTYPE_IS_NOT_VP = -10;
	/**
	 * Special code: a server entry of the form "-200:text" carries a message, which
	 * buildResultFromUsernoteErrorCode stores as the result's response.
	 */
	public static final int ERROR_SHOW_USERNOTE_MESSAGE = -200;
	public static final int ERROR_INTERNAL_SERVER_ERROR = -500;
	
	/**
	 * HTTP 200, reused as the success status of every UsernoteResult.
	 */
	private static final int STATUS_OK = 200;
	
	private static final String USERNOTE_ONDEMAND_ROOT_URL = "http://www.app-host.example/usernote/";
	
	/**
	 * Finds "usernoteClientErrors":[...] in a response body; group 1 captures the array contents,
	 * a run of double-quoted strings (backslash escapes allowed) with optional commas between
	 * them. In {"usernoteClientErrors":["-4"]} group 1 is "-4" with its quotes.
	 */
	private static final Pattern pattern = Pattern.compile("\"usernoteClientErrors\":\\[((?:\"(?:[^\\\\\"]|\\\\.)*\",?)*)\\]");
	
	/**
	 * Instance handed out by getInstance and replaced by initialize; no lock guards it.
	 */
	private static UsernoteClient usernoteClient;
	
	/**
	 * Shared client whose cookie store carries the signed-in session across all requests.
	 */
	private HttpClient client;
	
	
	private String usernoteRootURL;
	/**
	 * Set true only by a sign-in redirect that does not point back at login.action; set false
	 * whenever a sign-in attempt gets a failing response.
	 */
	private boolean signedIn = false;
	/**
	 * Credentials of the last sign-in attempt, replayed by doRequest when the server redirects to
	 * a login page.
	 */
	private String username;
	private String password;
	/**
	 * Returned by getLoginToken instead of asking the server whenever it is not null.
	 */
	private String loginToken;
	
	/**
	 * Protected constructor to restrict instantiation
	 */
	protected UsernoteClient(){
		initConstants();
		initHttpClient();
	}
	
	/**
	 * Protected constructor with rootURL parameter
	 * 
	 * @param rootUsernoteURL
	 */
	protected UsernoteClient(String rootUsernoteURL){
		if (rootUsernoteURL != null){
			if (rootUsernoteURL.endsWith("/")){
				usernoteRootURL = rootUsernoteURL;
			}
			else{
				usernoteRootURL = rootUsernoteURL + "/";
			}
		}
		// Must run after usernoteRootURL is assigned, since every endpoint URL is built from it.
		initConstants();
		initHttpClient();
	}
	
	/**
	 * Method to force initialization of the class with a specified
	 * root URL
	 * 
	 * This method should be used to override singleton
	 * 
	 * @param rootUsernoteURL
	 */
	public static void initialize(String rootUsernoteURL){
		//Shutdown connection manager of previous HttpClient
		if (usernoteClient != null){
			// Releases the old client's connection before the instance is replaced, so its socket
			// is not left open.
			usernoteClient.client.getConnectionManager().shutdown();
		}
		
		usernoteClient = new UsernoteClient(rootUsernoteURL);
	}
	
	/**
	 * Initializes Usernote constants
	 */
	protected void initConstants(){
		// Each endpoint is the root with its action appended; root ".../usernote/" gives
		// ".../usernote/doGetProjects.action" for DOGETPROJECTS_URL.
		ACCOUNTSETTINGS_URL = usernoteRootURL + "administerAccount.action";
		DOGETPROJECTS_URL = usernoteRootURL + "doGetProjects.action";
		DOPUBLISHPROTOTYPE_URL = usernoteRootURL + "doPublishPrototype.action";
		DONEWPROTOTYPEVERSION_URL = usernoteRootURL + "doNewPrototypeVersion.action";
		LISTPROJECTS_URL = usernoteRootURL + "listProjects.action";
		LISTPROTOTYPES_URL = usernoteRootURL + "listPrototypes.action";
		DOGETLOGINTOKEN_URL = usernoteRootURL + "doGetLoginToken.action";
		SIGNIN_URL = usernoteRootURL + "doLogin.action";
	}
	
	/**
	 * Initializes HttpClient
	 */
	protected void initHttpClient(){
		try {
			// Setting trust manager to connect to HTTPS
			KeyManagerFactory kmfactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmfactory.init(null, null);
			KeyManager[] keymanagers = kmfactory.getKeyManagers();
			
			TrustManagerFactory tmfactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the trust manager factory use the JVM's default trusted
			// certificates.
			tmfactory.init((KeyStore) null);
			TrustManager[] trustmanagers = tmfactory.getTrustManagers();
			
			// TLS context built from those managers; the null SecureRandom lets the platform
			// choose its default source.
			SSLContext sslContext = SSLContext.getInstance("TLS");
		    sslContext.init(keymanagers, trustmanagers, null);
			
		    SchemeRegistry registry = new SchemeRegistry();
		    // http uses plain sockets on port 80 and https the TLS context on port 443, with
		    // browser-compatible host name checking.
		    registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		    registry.register(new Scheme("https", 443, new SSLSocketFactory(sslContext, SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER)));
		    
			ClientConnectionManager connManager = null;
			
			// A single-connection manager: a response's content must be closed before the next
			// request can reuse the connection, which is why the code closes entity streams before
			// sending another request.
			connManager = new SingleClientConnManager(registry);
			
			// Setting up connection
			client = new DefaultHttpClient(connManager);
			
			// Automatic redirects are off so that doRequest and the sign-in code can read every
			// 302 Location header themselves.
			client.getParams().setParameter(ClientPNames.HANDLE_REDIRECTS, false);
			// Both the socket read timeout and the connect timeout are 20000 milliseconds, i.e. 20
			// seconds.
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			((DefaultHttpClient)client).setCookieStore(new NonSecureCookieStore());
		} 
		catch (GeneralSecurityException e) {
			// On a security setup failure the trace is printed and client is not assigned.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Singleton method to get an instance of the class,
	 * communicating with on demand Usernote
	 * 
	 * @return UsernoteClient instance
	 */
	public static UsernoteClient getInstance(){
		// Creates the instance lazily against the default on-demand root; an instance set earlier
		// through initialize is kept as is.
		if (usernoteClient == null){
			usernoteClient = new UsernoteClient(USERNOTE_ONDEMAND_ROOT_URL);
		}
		
		return usernoteClient;
	}
	
	/**
	 * Sign in on Usernote. If already signed in, it will check if username and password are the same
	 * as those used in previous sign in and thus avoid signing in again if so.
	 * 
	 * @param username
	 * @param password
	 * @return UsernoteResult with status STATUS_OK if signed in correctly or ERROR_BAD_SIGNIN if the password is wrong
	 */
	public UsernoteResult doSignIn(String username, String password){
		// Skips the server only when an earlier sign-in succeeded, the username matches ignoring
		// case and the password matches exactly; a first call or any mismatch goes to the server.
		if (signedIn && this.username != null && this.password != null && this.username.equalsIgnoreCase(username) && this.password.equals(password)){
			//If signin with the same credentials is done, we don't sign in again
			return new UsernoteResult(STATUS_OK, "Signed in correctly");
		}
		
		return doForceSignIn(username, password);
	}
	
	/**
	 * Force Usernote log in for given username and password. Even when username and password
	 * already logged in, it will check username and password with Usernote
	 * 
	 * @param username
	 * @param password
	 * @return UsernoteResult with status STATUS_OK if signed in correctly or ERROR_BAD_SIGNIN if the password is wrong
	 */
	public UsernoteResult doForceSignIn(String username, String password){
		
		// The public overload always allows the HTTP-to-HTTPS search, starting from the configured
		// sign-in URL.
		return doForceSignIn(SIGNIN_URL, username, password, true);
	}
	
	/**
	 * Force Usernote log in for given username and password. Even when username and password
	 * already logged in, it will check username and password with Usernote
	 * 
	 * @param SIGNIN_URL to use for connection
	 * @param username
	 * @param password
	 * @param redirectToHTTPS if it must redirect first from HTTP login url to their HTTPS alternative
	 * @return UsernoteResult with status STATUS_OK if signed in correctly or ERROR_BAD_SIGNIN if the password is wrong
	 */
	synchronized public UsernoteResult doForceSignIn(String SIGNIN_URL, String username, String password, boolean redirectToHTTPS){

		try {
			// Stored before the request, even if sign-in then fails, so doRequest can later sign
			// in again with them.
			this.username = username;
			this.password = password;
			
			// Before credentials are posted to a plain-HTTP URL, that URL is probed with an empty
			// form to find its HTTPS sign-in URL; the recursive call passes false so the probe
			// happens at most once.
			if (redirectToHTTPS && !SIGNIN_URL.toLowerCase().startsWith("https")){
				//Look for the HTTPS sign in url before sending any credentials
				String secureURL = findHTTPSSignInURL(SIGNIN_URL);
				if (secureURL != null){
					return doForceSignIn(secureURL, username, password, false);
				}
			}
			
			// Setting up parameters to sign in
			List <NameValuePair> formparams = new ArrayList <NameValuePair> ();
		    formparams.add(new BasicNameValuePair("username", username));
		    formparams.add(new BasicNameValuePair("password", password));
		    // The two fields are sent form-encoded in UTF-8.
		    UrlEncodedFormEntity form = new UrlEncodedFormEntity(formparams, "UTF-8");
		    
		    HttpPost httppost = new HttpPost(SIGNIN_URL);
		    httppost.setEntity(form);
		    
			// Execute request
		    HttpResponse response = client.execute(httppost);
		    // The body is never read; closing it frees the single connection for the next request.
		    response.getEntity().getContent().close();
	   
		    // The server answers a sign-in with a redirect, and a redirect anywhere except
		    // login.action means success.
		    if (response.getStatusLine().getStatusCode() == 302){
		    	//Signed in or access denied
				for(Header h : response.getAllHeaders()){
			    	if (h.getName().equalsIgnoreCase("location")){
			    		String locationLowerCase = h.getValue().toLowerCase();
			    		// The check is case-insensitive, so a redirect to doLogin.action also
			    		// counts as not signed in and falls through to the HTTPS retry check
			    		// below.
			    		if (!locationLowerCase.contains("login.action")){
			    			//Signed in correctly
			    			UsernoteResult ok = new UsernoteResult (STATUS_OK, "Signed in correctly");
			    			signedIn = true;
			    			return ok;
			    		}
			    		// A redirect to an HTTPS doLogin URL, when still allowed, retries the
			    		// sign-in there with the query string cut off; the retry passes false so
			    		// it cannot repeat.
			    		if (locationLowerCase.startsWith("https") && locationLowerCase.contains("dologin") && redirectToHTTPS){
			    			//Redirecting to HTTPS, we retry connection to HTTPS sign in without params
			    			String newURL = h.getValue().substring(0, h.getValue().indexOf("?"));
			    			return doForceSignIn(newURL, username, password, false);
			    		}
			    	}
			    }
		    }
		    
			//Login bad
		    signedIn = false;
		    
		    // Every other outcome is a failure: 500 maps to ERROR_INTERNAL_SERVER_ERROR, anything
		    // else (a 200, or a 302 back to login.action) to ERROR_BAD_SIGNIN.
		    if (response.getStatusLine().getStatusCode() == 500){
				//500 Internal server error, probably not signed in correctly
		    	UsernoteResult nok = new UsernoteResult(ERROR_INTERNAL_SERVER_ERROR);
		    	return nok;
		    }
		    else{
		    	//302 to login.action, access denied, not logged in
		    	UsernoteResult nok = new UsernoteResult(ERROR_BAD_SIGNIN, "Bad username or password");
		    	return nok;
		    }
		    
		} catch (UnsupportedEncodingException e) {
			// Exceptions are logged and end in ERROR_CONNECTION; signedIn keeps its earlier value
			// in that case because it is only reset after a response arrives.
			log.error("Error in Usernote client: invalid parameter", e);
		} catch (ClientProtocolException e) {
			log.error("Error connecting to Usernote.", e);
		} catch (IOException e) {
			log.error("Error connecting to Usernote.", e);
		}
		
		//Error connecting, return error connection result
		return returnConnectionErrorResult();
	}
	
	private String findHTTPSSignInURL(String signInURL) throws IOException {
		HttpPost httppost = new HttpPost(signInURL);
		httppost.setEntity(new UrlEncodedFormEntity(new ArrayList <NameValuePair> (), "UTF-8"));
		HttpResponse response = client.execute(httppost);
		if (response.getEntity() != null){
			// Closed so the single connection is released before the real sign-in request.
			response.getEntity().getContent().close();
		}
		if (response.getStatusLine().getStatusCode() == 302){
			for(Header h : response.getAllHeaders()){
				if (h.getName().equalsIgnoreCase("location")){
					String location = h.getValue();
					String locationLowerCase = location.toLowerCase();
					if (locationLowerCase.startsWith("https") && locationLowerCase.contains("dologin")){
						int queryIndex = location.indexOf("?");
						return queryIndex >= 0 ? location.substring(0, queryIndex) : location;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Internal method to make an HTTP request to Usernote
	 * 
	 * @param request
	 * @param wasReSignedIn
	 * @return HttpResponse
	 */
	protected HttpResponse doRequest(HttpRequestBase request, boolean wasReSignedIn){
		HttpResponse response;
		try {
			response = client.execute(request);
			
			Header h;
			// Only redirects are handled here; any other status, errors included, is returned
			// unchanged for the caller to interpret.
			if (response.getStatusLine().getStatusCode() == 302){
				//Deal with redirect
				for(Header header : response.getAllHeaders()){
					h = header;
					if (h.getName().equalsIgnoreCase("location")){
						String redirectValue = h.getValue();
						
						//Check if we have been signed out
						if (redirectValue.toLowerCase().contains("login.action") || redirectValue.toLowerCase().contains("signinagain")){
							
							// Closed before any new request so the single connection is free.
							response.getEntity().getContent().close();
							
							//We try to sign in again with the same username and password if we didn't sign in again
							//prior to this call to doRequest, to avoid infinite loops
							if (!wasReSignedIn){
								doForceSignIn(username, password);
								
								//We call again the request after signing in
								return doRequest(request, true);
							}
							
							//Could not sign in again, response body already closed
							return null;
						}
						
						//Check if account or trial expired
						else if (redirectValue.contains("accountExpired.action") || redirectValue.contains("trialExpired.action")){
							// Expiry redirects are handed back with the body still open so callers
							// can map them to ERROR_COMMERCIAL_EXPIRED or ERROR_TRIAL_EXPIRED.
							return response;
						}
						else{
							//Relocate
							response.getEntity().getContent().close();
							// Any other redirect is followed by reusing the same request object
							// with the new URI; wasReSignedIn is passed as false, so each hop may
							// sign in again once.
							request.setURI(new URI(redirectValue));
							return doRequest(request, false);
						}
					}
				}
			}
			// Also reached for a 302 that has no Location header.
			return response;
		} catch (ClientProtocolException e) {
			log.error("Error connecting to Usernote.", e);
		} catch (IOException e) {
			log.error("Error connecting to Usernote.", e);
		} catch (URISyntaxException e) {
			// Raised by a malformed Location value; like I/O errors it ends in a null response.
			log.error("Error in connection URL", e);
		}
		
		//There is an error in the connection
		return null;
	}
	
	/**
	 * Internal method to make an HTTP request to Usernote
	 * Same as {@link #doRequest(HttpRequestBase, boolean)} with no prior sign in again.
	 * 
	 * @param request
	 * @return HttpResponse
	 */
	protected HttpResponse doRequest(HttpRequestBase request){
		// Starts with wasReSignedIn false, allowing one automatic sign-in on an expired session.
		return doRequest(request, false);
	}

	/**
	 * Downloads list of projects from Usernote. It identifies it with 
	 * the credentials given in {@link #doSignIn}
	 * 
	 * @return List of project information in UsernoteResult
	 */
	public UsernoteResult getProjectList(){
		HttpResponse response;
		try {
			HttpGet httpget = new HttpGet(DOGETPROJECTS_URL);

			// Execute request
			response = doRequest(httpget);
			
			// null covers I/O failures and a second redirect to login.
			if (response == null){
				return returnConnectionErrorResult();
			}
			
			UsernoteResult result = new UsernoteResult();
			
			HttpEntity entity = response.getEntity();
			
			//Parse response
			if (entity != null){
				InputStream instream = entity.getContent();
				
				//Buffered read
				byte[] tmp = new byte[2048];
				// The whole body becomes the result's response text, whatever the status turns out
				// to be.
				StringBuffer xmlFile = new StringBuffer();
				int l;
				while ((l = instream.read(tmp)) != -1) {
					xmlFile.append(new String(tmp, 0, l, "UTF-8"));
				}
	
				instream.close();
				
				result.setResponse(xmlFile.toString());
			}
			
			// The status decides the outcome: 500 keeps the body but marks an internal error; a
			// 302 here is either an expiry redirect passed back by doRequest or one without
			// Location; anything else counts as success.
			if (response.getStatusLine().getStatusCode() == 500){
				//500 Internal server error
		    	result.setStatus(ERROR_INTERNAL_SERVER_ERROR);
		    	return result;
		    }
			else if (response.getStatusLine().getStatusCode() == 302){
			
				//Deal with redirect
				Header h;
				for(Header header : response.getAllHeaders()){
					h = header;
					if (h.getName().equalsIgnoreCase("location")){
						//Check if we have expired or feature expired
						if (h.getValue().contains("accountExpired.action")){
							UsernoteResult nok = new UsernoteResult(ERROR_COMMERCIAL_EXPIRED);
							return nok;
						}
						else if (h.getValue().contains("trialExpired.action")){
							UsernoteResult nok = new UsernoteResult(ERROR_TRIAL_EXPIRED);
							return nok;
						}
						else{
							//Probably 500 Internal server error
							UsernoteResult nok = new UsernoteResult(ERROR_INTERNAL_SERVER_ERROR);
					    	return nok;
						}
					}
				}
				
				// Reached only for a 302 without a Location header; the status stays as the
				// no-argument UsernoteResult constructor left it.
				return result;
			}
			else {
				result.setStatus(STATUS_OK);
				return result;
			}
			
		} catch (ClientProtocolException e) {
			log.error("Error connecting to Usernote.", e);
		} catch (IOException e) {
			log.error("Error connecting to Usernote.", e);
		}
		
		return returnConnectionErrorResult();
	}
	
	/**
	 * Uploads prototype to Usernote. It identifies it with 
	 * the credentials given in {@link #doSignIn}
	 * 
	 * @param prototypeFile (zip file with MindBox xml and assets directory)
	 * @param description Description of the prototype
	 * @param projectId Id of the project we want the prototype uploaded to
	 * @param newProjectName If given projectId is null and newProjectName not null, we create a new project with new prototype in it, with this name
	 * @return If successful UsernoteResult with status STATUS_OK and response URL to the uploaded prototypes, else error status
	 */
	public UsernoteResult doPublishPrototype(File prototypeFile, String description, String projectId, String newProjectName){
		
		HttpPost httppost = new HttpPost(DOPUBLISHPROTOTYPE_URL);
		
		//Add body to the post with Multipart entity
		MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			//Adding form parameters
			if (projectId == null && newProjectName != null){
				reqEntity.addPart("newProjectName", new StringBody(newProjectName, Charset.forName("UTF8")));
			}
			else{
				reqEntity.addPart("projectId", new StringBody(projectId, Charset.forName("UTF8")));
			}
			// The publish action receives newProjectName or projectId, bean.description and file;
			// doNewPrototypeVersion uses id and description instead.
			reqEntity.addPart("bean.description", new StringBody(description, Charset.forName("UTF8")));
		} 
		catch (UnsupportedEncodingException e) {
			log.error("Error in Usernote client: invalid parameter", e);
			UsernoteResult result = new UsernoteResult(ERROR_INVALID_PARAMETER, "Error in Usernote client: invalid parameter");
			return result;
		}
		
		// The zip file is streamed as the multipart part named file when the request runs.
		FileBody bin = new FileBody(prototypeFile);
		reqEntity.addPart("file", bin);
	

		httppost.setEntity(reqEntity);
		
		// Execute request
		HttpResponse response = doRequest(httppost);
		
		// null means a connection failure or a second redirect to login inside doRequest.
		if (response == null){
			return returnConnectionErrorResult();
		}
		
		String responseString = "";
		try {
			HttpEntity entity = response.getEntity();
			
			//Parse response
			if (entity != null){
				InputStream instream = entity.getContent();
				
				//Buffered read
				byte[] tmp = new byte[2048];
				StringBuffer buffer = new StringBuffer();
				int l;
				// The body is read in full before the status is checked, so the connection is
				// released on every path below.
				while ((l = instream.read(tmp)) != -1) {
					buffer.append(new String(tmp, 0, l, "UTF-8"));
				}

				instream.close();
				
				responseString = buffer.toString();
			}
		} catch (IllegalStateException e) {
			log.error("Error in Usernote client: illegal state, probably response not consumed.", e);
			return returnConnectionErrorResult();
		} catch (IOException e) {
			log.error("Error connecting to Usernote.", e);
			return returnConnectionErrorResult();
		}
		
	    // Only expiry redirects and Location-less 302s come back from doRequest; everything but
	    // the two expiry targets is reported as an internal server error.
	    if (response.getStatusLine().getStatusCode() == 500){
			//500 Internal server error
	    	UsernoteResult result = new UsernoteResult(ERROR_INTERNAL_SERVER_ERROR);
	    	return result;
	    }
		else if (response.getStatusLine().getStatusCode() == 302){
		
			//Deal with redirect
			Header h;
			for(Header header : response.getAllHeaders()){
				h = header;
				if (h.getName().equalsIgnoreCase("location")){
					//Check if we have expired or feature expired
					if (h.getValue().contains("accountExpired.action")){
						UsernoteResult nok = new UsernoteResult(ERROR_COMMERCIAL_EXPIRED);
						return nok;
					}
					else if (h.getValue().contains("trialExpired.action")){
						UsernoteResult nok = new UsernoteResult(ERROR_TRIAL_EXPIRED);
						return nok;
					}
				}
			}
	
			//Probably 500 Internal server error
			UsernoteResult nok = new UsernoteResult(ERROR_INTERNAL_SERVER_ERROR);
	    	return nok;
		}
		
		// Success depends on the body having no usernoteClientErrors entries, not on the status
		// code; only the first reported code becomes the result.
		String[] errorCodes = parseUsernoteClientErrors(responseString);
		if (errorCodes.length == 0){
			//STATUS_OK, prototype has been uploaded
			UsernoteResult result = new UsernoteResult(STATUS_OK, "Prototype successfully uploaded.");
			
			String responseURL;
			// Without a project id (a new project) the link goes to the project list, otherwise to
			// that project's prototype list; both carry a login token, which can cost another
			// request.
			if (projectId == null || projectId.equals("")){
				responseURL = LISTPROJECTS_URL + "?token=" + getLoginToken();
			}
			else{
				responseURL = LISTPROTOTYPES_URL + "?token=" + getLoginToken() + "&projectId=" + projectId;
			}
			
			result.setResponse(responseURL);
			return result;
		}
		else{
			return buildResultFromUsernoteErrorCode(errorCodes[0]);
		}
	}
	
	/**
	 * Uploads prototype to Usernote. It identifies it with 
	 * the credentials given in {@link #doSignIn}
	 * 
	 * @param prototypeFile (zip file with MindBox xml and assets directory)
	 * @param description Description of the prototype
	 * @param projectId Id of the project we want the prototype uploaded to
	 * @param prototypeId Id of the prototype the new version is going to be added to
	 * @return If successful UsernoteResult with status STATUS_OK and response URL to the uploaded prototype, else error status
	 */
	public UsernoteResult doNewPrototypeVersion(File prototypeFile, String description, String projectId, String prototypeId){
		
		// Follows the same flow as doPublishPrototype, sending the prototype id and description as
		// id and description.
		HttpPost httppost = new HttpPost(DONEWPROTOTYPEVERSION_URL);
		
		//Add body to the post with Multipart entity
		MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			//Adding form parameters
			reqEntity.addPart("id", new StringBody(prototypeId, Charset.forName("UTF8")));
			reqEntity.addPart("description", new StringBody(description, Charset.forName("UTF8")));
		} 
		catch (UnsupportedEncodingException e) {
			log.error("Error in Usernote client: invalid parameter", e);
			UsernoteResult result = new UsernoteResult(ERROR_INVALID_PARAMETER, "Error in Usernote client: invalid parameter");
			return result;
		}
		
		FileBody bin = new FileBody(prototypeFile);
		reqEntity.addPart("file", bin);
	

		httppost.setEntity(reqEntity);
		
		// Execute request
		HttpResponse response = doRequest(httppost);
		
		if (response == null){
			return returnConnectionErrorResult();
		}
		
		String responseString = "";
		try {
			HttpEntity entity = response.getEntity();
			
			//Parse response
			if (entity != null){
				InputStream instream = entity.getContent();
				
				//Buffered read
				byte[] tmp = new byte[2048];
				StringBuffer buffer = new StringBuffer();
				int l;
				while ((l = instream.read(tmp)) != -1) {
					buffer.append(new String(tmp, 0, l, "UTF-8"));
				}

				instream.close();
				
				responseString = buffer.toString();
			}
		} catch (IllegalStateException e) {
			log.error("Error in Usernote client: illegal state, probably response not consumed.", e);
			return returnConnectionErrorResult();
		} catch (IOException e) {
			log.error("Error connecting to Usernote.", e);
			return returnConnectionErrorResult();
		}
		
	    if (response.getStatusLine().getStatusCode() == 500){
			//500 Internal server error
	    	UsernoteResult result = new UsernoteResult(ERROR_INTERNAL_SERVER_ERROR);
	    	return result;
	    }
		else if (response.getStatusLine().getStatusCode() == 302){
		
			//Deal with redirect
			Header h;
			for(Header header : response.getAllHeaders()){
				h = header;
				if (h.getName().equalsIgnoreCase("location")){
					//Check if we have expired or feature expired
					if (h.getValue().contains("accountExpired.action")){
						UsernoteResult nok = new UsernoteResult(ERROR_COMMERCIAL_EXPIRED);
						return nok;
					}
					else if (h.getValue().contains("trialExpired.action")){
						UsernoteResult nok = new UsernoteResult(ERROR_TRIAL_EXPIRED);
						return nok;
					}
				}
			}
	
			//Probably 500 Internal server error
			UsernoteResult nok = new UsernoteResult(ERROR_INTERNAL_SERVER_ERROR);
	    	return nok;
		}
		
		String[] errorCodes = parseUsernoteClientErrors(responseString);
		if (errorCodes.length == 0){
			//STATUS_OK, prototype has been uploaded
			UsernoteResult result = new UsernoteResult(STATUS_OK, "Prototype successfully uploaded.");
			
			// projectId is never sent to the server; it only builds the link to that project's
			// prototype list.
			String responseURL = LISTPROTOTYPES_URL + "?token=" + getLoginToken() + "&projectId=" + projectId;
			
			result.setResponse(responseURL);
			return result;
		}
		else{
			return buildResultFromUsernoteErrorCode(errorCodes[0]);
		}
	}
	
	/**
	 * Shared ERROR_CONNECTION result for I/O failures and null responses.
	 */
	private UsernoteResult returnConnectionErrorResult(){
		UsernoteResult result = new UsernoteResult(ERROR_CONNECTION, "Error connecting to Usernote");
		return result;
	}
		
	private UsernoteResult buildResultFromUsernoteErrorCode(String errorCodeString) {
		UsernoteResult result = new UsernoteResult();
		// A code starting with "-200:" carries server text, and its five-character prefix is
		// skipped, so "-200:Quota reached" gives status -200 and response "Quota reached". Any
		// other code is parsed as an integer, so "-4" gives ERROR_PROTOTYPE_TOO_BIG.
		if (errorCodeString.startsWith(Integer.toString(ERROR_SHOW_USERNOTE_MESSAGE) + ":")){
			result.setStatus(ERROR_SHOW_USERNOTE_MESSAGE);
			result.setResponse(errorCodeString.substring(5));
		}
		else{
			result.setStatus(Integer.parseInt(errorCodeString));
		}
		return result;
	}

	/**
	 * Returns the strings of the first usernoteClientErrors array in the text, or an empty array
	 * when that array is missing or empty.
	 */
	private String[] parseUsernoteClientErrors(String responseString) {
		
		Matcher matcher = pattern.matcher(responseString);
		String valueString = "";
		// An empty array "[]" yields an empty group and so counts as no errors.
		if (matcher.find() && matcher.group(1).length() > 0) {
			// there was a match so get the first match
			valueString = matcher.group(1);
			
			// split the string using a lookbehind pattern, try to exclude string quotes
			String[] quotedValues = valueString.split("(?<=\"),(?=\")");
			
			// we'll use this array to hold the parsed array values
			String[] values = new String[quotedValues.length];
			
			// loop trough the array and remove the quotes around each value
			for (int i = 0; i < quotedValues.length; i++) {
				// The split only breaks at commas between a closing and an opening quote, and each
				// piece still carries its quotes, which are stripped here: "-4" in quotes becomes
				// -4. Backslash escapes inside a value are kept as written.
				if (quotedValues[i].length() >= 2) {
					values[i] = quotedValues[i].substring(1, quotedValues[i].length()-1);
				} 
				else {
					values[i] = quotedValues[i];
				}
			}
			return values;
			
		} 
		else {
			return new String[0];
		}
	}
	
	/**
	 * Returns URL for user to go straight to list projects
	 * 
	 * @return url
	 */
	public String getListProjectsURL(){
		// Appends the login token as a query parameter; before any successful sign-in the token is
		// empty, giving ".../listProjects.action?token=".
		return LISTPROJECTS_URL + "?token=" + getLoginToken();
	}
	
	/**
	 * Returns URL for user to go straight to account settings
	 * 
	 * @return url
	 */
	public String getAccountSettingsURL(){
		return ACCOUNTSETTINGS_URL + "?token=" + getLoginToken();
	}
	
	private String getLoginToken(){
		// Returns "" when not signed in, loginToken when it is set, otherwise a token fetched from
		// the server.
		if (signedIn){
			if (loginToken != null){
				return loginToken;
			}
			else{
				return getNewLoginToken();
			}
		}
		return "";
	}
	
	private String getNewLoginToken(){
		HttpResponse response;
		try {
			HttpGet httpget = new HttpGet(DOGETLOGINTOKEN_URL);

			// Execute request
			response = doRequest(httpget);
			
			// Every failure, including a null response or an unexpected body, yields an empty
			// token rather than an error.
			if (response == null){
				return "";
			}
			
			UsernoteResult result = new UsernoteResult();
			
			result.setStatus(response.getStatusLine().getStatusCode());
			result.setMessage(response.getStatusLine().getReasonPhrase());
			
			String jsonResponse = "";
			
			HttpEntity entity = response.getEntity();
			
			//Parse response
			if (entity != null){
				InputStream instream = entity.getContent();
				
				//Buffered read
				byte[] tmp = new byte[2048];
				StringBuffer buffer = new StringBuffer();
				int l;
				while ((l = instream.read(tmp)) != -1) {
					buffer.append(new String(tmp, 0, l, "UTF-8"));
				}

				instream.close();
				
				jsonResponse = buffer.toString();
			}

			// Expects a body shaped like {"token":"abc"}: the 10-character prefix and the last two
			// characters (quote and brace) are cut off, leaving abc.
			if (!jsonResponse.startsWith("{\"token\":\"")){
				return "";
			}
			else{
				return jsonResponse.substring(10, jsonResponse.length()-2);
			}
			
		} catch (ClientProtocolException e) {
			log.error("Error connecting to Usernote.", e);
			return "";
		} catch (IOException e) {
			log.error("Error connecting to Usernote.", e);
			return "";
		}
		
	}

}
