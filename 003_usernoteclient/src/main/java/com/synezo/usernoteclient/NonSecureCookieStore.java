/*
 * Overrides only addCookie of BasicCookieStore, so every incoming cookie passes through here and
 * has its secure flag cleared before the base store keeps it.
 */
package com.synezo.usernoteclient;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Cookie store that clears the secure flag of the cookies it keeps, so that
 * a session cookie set while signing in over HTTPS is also sent on the
 * HTTP URLs of Usernote.
 */
public class NonSecureCookieStore extends BasicCookieStore {
	private static final long serialVersionUID = 1L;

	@Override
	public synchronized void addCookie(Cookie cookie) {
		// Cookies of any other Cookie type are stored unchanged, secure flag included.
		if (cookie instanceof BasicClientCookie){
			((BasicClientCookie) cookie).setSecure(false);
		}
		super.addCookie(cookie);
	}
}
