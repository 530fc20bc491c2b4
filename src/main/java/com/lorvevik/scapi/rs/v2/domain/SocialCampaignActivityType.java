/*
 * Pairs each campaign activity type with its name. fromName needs an exact, case-sensitive match,
 * so "emailBulk" gives EMAIL_INVITE, while "EmailBulk", an empty string or null throws
 * IllegalArgumentException.
 */
package com.lorvevik.scapi.rs.v2.domain;

public enum SocialCampaignActivityType {
    
    FACEBOOK_LANDING_PAGE("facebookLandingPage"),
    EMAIL_INVITE("emailBulk"),
    SOCIAL_SHARE("socialShare");    
    
    private String name;
    
    private SocialCampaignActivityType(String name) {
       
        this.name = name;
    }
    
    public String getName() {
        
        return name;
    }
    
    public static SocialCampaignActivityType fromName(String name) {
        
        if (null != name && !name.equals("")) {

            for (SocialCampaignActivityType s : SocialCampaignActivityType.values()) {

                if (name.equals(s.getName())) {

                    return s;
                }
            }
        }

        throw new IllegalArgumentException("SocialCampaignActivityType[" + name + "] is not a value");
    }
}
