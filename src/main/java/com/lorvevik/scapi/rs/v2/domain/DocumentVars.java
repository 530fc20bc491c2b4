package com.lorvevik.scapi.rs.v2.domain;

/**
 * The v2 document variables, of the same shape as the v1 ones.
 */
public class DocumentVars extends com.lorvevik.scapi.domain.DocumentVars {
}
