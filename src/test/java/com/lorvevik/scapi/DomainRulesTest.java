/*
 * Checks the parsing rules of the status and type enums and the field-by-field equality of
 * FacebookPageAppTab and LandingPageActivity, with no server involved. Each test pairs accepted
 * inputs with rejected ones, null included, and expects IllegalArgumentException for the rejected
 * ones.
 */
package com.lorvevik.scapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.lorvevik.scapi.domain.DocumentState;
import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.rs.v2.domain.ConnectedPageStatus;
import com.lorvevik.scapi.rs.v2.domain.LandingPageActivity;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignActivity;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignActivityType;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaignStatus;

import java.util.Date;

import org.junit.Test;

/**
 * Job 1: the enums' parsing rules and the equality of FacebookPageAppTab and LandingPageActivity.
 */
public class DomainRulesTest {

    @Test
    public void v1ConnectedPageStatusIgnoresCaseAndRejectsNullAndUnknown() {
        // "dAuTh" in mixed case still parses, so the short-name match ignores case.
        assertEquals(com.lorvevik.scapi.domain.ConnectedPageStatus.DEAUTHORIZED,
                com.lorvevik.scapi.domain.ConnectedPageStatus.fromShortName("dAuTh"));
        assertThrows(IllegalArgumentException.class, () -> com.lorvevik.scapi.domain.ConnectedPageStatus.fromShortName(null));
        // The full constant name is rejected: only short names parse.
        assertThrows(IllegalArgumentException.class, () -> com.lorvevik.scapi.domain.ConnectedPageStatus.fromShortName("DEAUTHORIZED"));
    }

    @Test
    public void v2ConnectedPageStatusIgnoresCaseAndRejectsNullAndUnknown() {
        assertEquals(ConnectedPageStatus.CONNECTED, ConnectedPageStatus.fromShortName("cnctd"));
        assertEquals(ConnectedPageStatus.NOPERMISSION, ConnectedPageStatus.fromShortName("NOPRM"));
        assertThrows(IllegalArgumentException.class, () -> ConnectedPageStatus.fromShortName(null));
        assertThrows(IllegalArgumentException.class, () -> ConnectedPageStatus.fromShortName("CONNECTED"));
    }

    /**
     * Only the numbers 1 (DRAFT) through 9 (DONE) map; 0 and 10 just outside the range both throw.
     */
    @Test
    public void socialCampaignStatusMapsOneToNineOnly() {
        assertEquals(SocialCampaignStatus.DRAFT, SocialCampaignStatus.fromValue(1));
        assertEquals(SocialCampaignStatus.DONE, SocialCampaignStatus.fromValue(9));
        assertThrows(IllegalArgumentException.class, () -> SocialCampaignStatus.fromValue(0));
        assertThrows(IllegalArgumentException.class, () -> SocialCampaignStatus.fromValue(10));
    }

    @Test
    public void socialCampaignActivityTypeMatchesTheExactWireName() {
        // Only the exact wire name "emailBulk" matches. A change of case, the constant's own name,
        // an empty string and null are all rejected.
        assertEquals(SocialCampaignActivityType.EMAIL_INVITE, SocialCampaignActivityType.fromName("emailBulk"));
        assertThrows(IllegalArgumentException.class, () -> SocialCampaignActivityType.fromName("EMAILBULK"));
        assertThrows(IllegalArgumentException.class, () -> SocialCampaignActivityType.fromName("EMAIL_INVITE"));
        assertThrows(IllegalArgumentException.class, () -> SocialCampaignActivityType.fromName(""));
        assertThrows(IllegalArgumentException.class, () -> SocialCampaignActivityType.fromName(null));
    }

    /**
     * Builds a tab with fixed page id, name, update date and a nested document state. Only the
     * state text varies, so callers change one field at a time.
     */
    private static FacebookPageAppTab tab(String state) {
        DocumentState documentState = new DocumentState();
        documentState.setDocumentStateUuid("uuid-1");
        documentState.setState(state);
        FacebookPageAppTab tab = new FacebookPageAppTab();
        tab.setPageId(42L);
        tab.setPageName("Bakery");
        tab.setUpdatedOn(new Date(1000L));
        tab.setWelcomeTabDocumentState(documentState);
        return tab;
    }

    @Test
    public void facebookPageAppTabComparesEveryField() {
        assertEquals(tab("s"), tab("s"));
        assertEquals(tab("s").hashCode(), tab("s").hashCode());
        FacebookPageAppTab reloaded = tab("s");
        // The same page, differing only in updatedOn (1000 vs 2000 ms), must not be equal, so the
        // date is part of equality.
        reloaded.setUpdatedOn(new Date(2000L));
        assertNotEquals(tab("s"), reloaded);
        // A different nested state text also breaks equality, so the nested DocumentState is
        // compared by its fields.
        assertNotEquals(tab("s"), tab("other state"));
        assertFalse(tab("s").equals(null));
        assertFalse(tab("s").equals("s"));
    }

    /**
     * endOn is always startOn plus 1000 ms, so two calls with the same arguments give equal dates.
     */
    private static LandingPageActivity activity(long startOn, String documentCollectionId) {
        LandingPageActivity activity = new LandingPageActivity();
        activity.setStartOn(new Date(startOn));
        activity.setEndOn(new Date(startOn + 1000L));
        activity.setDocumentCollectionId(documentCollectionId);
        return activity;
    }

    @Test
    public void landingPageActivityComparesItsOwnAndItsParentsFields() {
        assertEquals(activity(1L, "dc"), activity(1L, "dc"));
        assertEquals(activity(1L, "dc").hashCode(), activity(1L, "dc").hashCode());
        assertNotEquals(activity(1L, "dc"), activity(1L, "other"));
        LandingPageActivity otherStart = activity(1L, "dc");
        // The start is changed afterwards (5 instead of 1 ms) while endOn stays at 1001, to show
        // that the inherited startOn alone decides the result.
        otherStart.setStartOn(new Date(5L));
        assertNotEquals(activity(1L, "dc"), otherStart);
        assertFalse(activity(1L, "dc").equals(null));
        assertFalse(activity(1L, "dc").equals("dc"));
        SocialCampaignActivity parent = new SocialCampaignActivity();
        parent.setStartOn(new Date(1L));
        // The parent has the same startOn of 1 ms, yet equality fails in both directions because
        // the classes differ.
        assertFalse(activity(1L, null).equals(parent));
        assertFalse(parent.equals(activity(1L, null)));
    }
}
