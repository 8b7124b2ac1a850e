/*
 * A checked exception that carries a collection of ExceptionType tags next to its cause or
 * message, so callers can react by category instead of by exception class. Callers can attach more
 * than one tag when one failure has several possible meanings, as CodeGenerator does for a
 * FileNotFoundException.
 */
package com.synezo.generator.engine;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public class GenerationException extends Exception {
    
    private static final long serialVersionUID = -7691584401482855228L;
    
    public enum ExceptionType {
        ACCESS_DENIED,
        NO_FILE_FOUND,
        NO_TEMP_DIR,
        CONNECTION_REFUSED,
        INVALID_URL,
        ENCODING_ERROR,
        CONTEXT_GENERATION_FAILED,
        PATH_ERROR,
        READ_ERROR,
        NO_PROJECT,
        PARSING_APPLICATION_XML,
        ERROR_OPENING_PROJECT,
        LOADING_APPLICATION,
        MISSING_APPLICATION_XML,
        NO_GENERATOR_FOUND,
        WRONG_URL,
        SERVER_COMMUNICATION_ERROR,
        CLONE,
        PROTOTYPE_JAVASCRIPT_FAILED,
        UNSPECIFIED
    }
    
    /**
     * Constructors without a type keep this growable HashSet, in which duplicate tags collapse
     * into one.
     */
    private Collection<ExceptionType> exceptionTypes = new HashSet<ExceptionType>();
    
    public GenerationException(Exception error) {
        super(error);
    }
    
    public GenerationException(Throwable error) {
        super(error);
    }
    
    public GenerationException(String msg) {
        super(msg);
    }
    
    public GenerationException(Exception error, ExceptionType type) {
        super(error);
        // Arrays.asList gives a fixed-size list, so on exceptions built this way addExceptionType
        // throws UnsupportedOperationException.
        this.exceptionTypes = Arrays.asList(type);
    }
    
    public GenerationException(Throwable error, ExceptionType type) {
        super(error);
        this.exceptionTypes = Arrays.asList(type);
    }
    
    public GenerationException(String msg, ExceptionType error) {
        super(msg);
        this.exceptionTypes = Arrays.asList(error);
    }
    
    public GenerationException(Exception error, Collection<ExceptionType> exceptionTypes) {
        super(error);
        // The caller's collection is stored as given, so later changes to it show through
        // getExceptionTypes.
        this.exceptionTypes = exceptionTypes;
    }
    
    public GenerationException(Throwable error, Collection<ExceptionType> exceptionTypes) {
        super(error);
        this.exceptionTypes = exceptionTypes;
    }
    
    public GenerationException(String msg, Collection<ExceptionType> exceptionTypes) {
        super(msg);
        this.exceptionTypes = exceptionTypes;
    }

    public Collection<ExceptionType> getExceptionTypes() {
        return exceptionTypes;
    }

    public void setExceptionTypes(Collection<ExceptionType> exceptionTypes) {
        this.exceptionTypes = exceptionTypes;
    }
    
    public void addExceptionType(ExceptionType exceptionType) {
        // Succeeds only if the current collection supports add, such as the default HashSet.
        this.exceptionTypes.add(exceptionType);
    }
}
