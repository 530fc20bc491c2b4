/*
 * Report failure that can be built from a bare message, which gives status 500 through the parent.
 * It can also be built from a cause, or from a ready-made response whose status it keeps.
 */
package com.lorvevik.scapi.rs.v2.exception;

import javax.ws.rs.core.Response;

public class ReportProcessingException extends ScapiException {

    private static final long serialVersionUID = -3186772131747200475L;

    public ReportProcessingException() {
        super();
    }
    
    public ReportProcessingException(String message) {
        super(message);
    }
    
    public ReportProcessingException(Throwable e) {
        super(e);
    }
    
    public ReportProcessingException(Response response) {
        super(response);
    }
}
