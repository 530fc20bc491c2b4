/*
 * Landing-page campaign activity that adds four plain mutable properties to its parent activity: a
 * document collection id, a draft document collection id, a template collection id and an end
 * date. equals and hashCode build on the parent's versions and add these four fields, so two
 * instances match only when the inherited state and all four fields agree.
 */
package com.lorvevik.scapi.rs.v2.domain;

import java.util.Date;

public class LandingPageActivity extends SocialCampaignActivity {
    
    private String documentCollectionId;
    private String draftDocumentCollectionId;
    private String templateCollectionId;
    
    private Date endOn;
    
    public Date getEndOn() {
        return endOn;
    }

    public void setEndOn(Date endOn) {
        this.endOn = endOn;
    }
    
    public String getTemplateCollectionId() {
        return templateCollectionId;
    }

    public void setTemplateCollectionId(String templateCollectionId) {
        this.templateCollectionId = templateCollectionId;
    }    
    
    public String getDocumentCollectionId() {
        return documentCollectionId;
    }

    public void setDocumentCollectionId(String documentCollectionId) {
        this.documentCollectionId = documentCollectionId;
    }
    
    public String getDraftDocumentCollectionId() {
        return draftDocumentCollectionId;
    }

    public void setDraftDocumentCollectionId(String draftDocumentCollectionId) {
        this.draftDocumentCollectionId = draftDocumentCollectionId;
    }
    
    /**
     * Starts from the parent hash and folds in each field with multiplier 31, where a null field
     * counts as 0. If the parent hash is h and all four fields are null, the result is h*31^4,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((documentCollectionId == null) ? 0 : documentCollectionId.hashCode());
        result = prime * result + ((draftDocumentCollectionId == null) ? 0 : draftDocumentCollectionId.hashCode());
        result = prime * result + ((endOn == null) ? 0 : endOn.hashCode());
        result = prime * result + ((templateCollectionId == null) ? 0 : templateCollectionId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Calling the parent first makes the inherited fields part of equality. The exact-class
        // check below then rejects any object whose class is not exactly LandingPageActivity,
        // including subclasses.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        LandingPageActivity other = (LandingPageActivity) obj;
        // Each field pair matches when both are null or when they are equal by equals. hashCode
        // uses the same four fields, which keeps the two methods consistent.
        if (documentCollectionId == null) {
            if (other.documentCollectionId != null)
                return false;
        } else if (!documentCollectionId.equals(other.documentCollectionId))
            return false;
        if (draftDocumentCollectionId == null) {
            if (other.draftDocumentCollectionId != null)
                return false;
        } else if (!draftDocumentCollectionId.equals(other.draftDocumentCollectionId))
            return false;
        if (endOn == null) {
            if (other.endOn != null)
                return false;
        } else if (!endOn.equals(other.endOn))
            return false;
        if (templateCollectionId == null) {
            if (other.templateCollectionId != null)
                return false;
        } else if (!templateCollectionId.equals(other.templateCollectionId))
            return false;
        return true;
    }    
}
