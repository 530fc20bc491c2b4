package com.lorvevik.scapi.rs.v2.domain;

/**
 * The document reference types: SINGLUAR refers to a single document;
 * COLLECTION refers to a collection of documents.
 */
public enum DocumentType {
    /**
     * Names are used as they stand; SINGLUAR is the single-document type.
     */
    COLLECTION, SINGLUAR;
}
