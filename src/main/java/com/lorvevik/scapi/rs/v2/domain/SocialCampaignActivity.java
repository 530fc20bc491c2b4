/*
 * An activity with only a start date. Equality and hash code go by that date alone, with null
 * dates allowed.
 */
package com.lorvevik.scapi.rs.v2.domain;

import java.util.Date;

/**
 * An activity of a social campaign, starting at startOn.
 */
public class SocialCampaignActivity {
    
    private Date startOn;
    
    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null startOn the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the date's
        // hash.
        result = prime * result + ((startOn == null) ? 0 : startOn.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass, not instanceof, so a LandingPageActivity is never equal to a plain
        // SocialCampaignActivity with the same start, in either direction.
        if (getClass() != obj.getClass())
            return false;
        SocialCampaignActivity other = (SocialCampaignActivity) obj;
        if (startOn == null) {
            if (other.startOn != null)
                return false;
        } else if (!startOn.equals(other.startOn))
            return false;
        return true;
    }
}
