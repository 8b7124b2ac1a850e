package com.synezo.evc.model.usernote;

/**
 * A prototype of a UsernoteProject.
 */
public class UsernotePrototype {
}
