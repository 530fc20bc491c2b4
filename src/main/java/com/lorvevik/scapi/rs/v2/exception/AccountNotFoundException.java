package com.lorvevik.scapi.rs.v2.exception;

/**
 * Extends the ScapiException in com.lorvevik.scapi.exception, not the one in this package.
 */
public class AccountNotFoundException extends com.lorvevik.scapi.exception.ScapiException {
    
    private static final long serialVersionUID = -1115682949970946804L;

    public AccountNotFoundException() {
        super();
    }
    
    /**
     * The message goes to the parent unchanged, with no status of its own set here.
     */
    public AccountNotFoundException(String message) {
        super(message);
    }
}
