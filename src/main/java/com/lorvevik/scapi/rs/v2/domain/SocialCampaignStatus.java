/*
 * Campaign lifecycle states numbered 1 to 9. fromValue searches the values in turn, so 5 gives
 * ACTIVE. Zero and negative numbers skip the loop, and they throw just as 10 does.
 */
package com.lorvevik.scapi.rs.v2.domain;

public enum SocialCampaignStatus {

    DRAFT(1), 
    STAGED(2), 
    SCHEDULED(3),
    EXECUTING(4),
    ACTIVE(5),
    PAUSED(6),
    SUSPENDED(7),
    REMOVED(8),
    DONE(9);
    
    private final int value;
    
    private SocialCampaignStatus(int value) {
        this.value = value;
    }
    
    public int value() {
        return this.value;
    }
    
    public static SocialCampaignStatus fromValue(int status) {
        
        if (status > 0) {

            for (SocialCampaignStatus s : SocialCampaignStatus.values()) {

                if (status == s.value()) {

                    return s;
                }
            }
        }

        throw new IllegalArgumentException("SocialCampaignStatus[" + status + "] is not a value");
    }
}
