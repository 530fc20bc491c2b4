/*
 * Stand-in for the scapi server, which can't be had here: the v2 connected pages.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.rs.v2.ConnectedPageRestService;
import com.lorvevik.scapi.rs.v2.domain.ConnectedPageStatus;
import com.lorvevik.scapi.rs.v2.domain.FacebookConnectedPage;
import com.lorvevik.scapi.rs.v2.exception.DuplicateConnectedPageException;
import com.lorvevik.scapi.rs.v2.exception.NoSuchConnectedPageException;

import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

public class ConnectedPagesV2 implements ConnectedPageRestService {
    private final Store store;
    /** Gives the site owner of the methods that take no soId. */
    @Context
    private UriInfo uriInfo;

    ConnectedPagesV2(Store store) {
        this.store = store;
    }

    private Long siteOwner() {
        return Long.valueOf(uriInfo.getPathParameters().getFirst("soId"));
    }

    /** The page, when it is this site owner's; null otherwise. */
    private FacebookConnectedPage owned(Long soId, String pageId) {
        FacebookConnectedPage page = store.connectedPages.get(pageId);
        return page != null && soId.equals(page.getSiteOwnerId()) ? page : null;
    }

    @Override
    public List<FacebookConnectedPage> findFacebookConnectedPagesBySiteOwner(Long siteOwnerId) {
        return store.connectedPagesOf(siteOwnerId);
    }

    @Override
    public List<String> findFacebookConnectedPageIdsBySiteOwner(Long siteOwnerId) {
        return findFacebookConnectedPagesBySiteOwner(siteOwnerId).stream().map(FacebookConnectedPage::getPageId).collect(Collectors.toList());
    }

    @Override
    public FacebookConnectedPage retrieveFacebookConnectedPage(String pageId, boolean deleted) {
        FacebookConnectedPage page = owned(siteOwner(), pageId);
        if (page == null || (page.isDeleted() && !deleted)) {
            throw new NoSuchConnectedPageException("No page " + pageId);
        }
        return page;
    }

    @Override
    public FacebookConnectedPage retrieveRemovedFacebookConnectedPage(long soId, String pageId) {
        FacebookConnectedPage page = owned(soId, pageId);
        if (page == null || !page.isDeleted()) {
            throw new NoSuchConnectedPageException("No removed page " + pageId);
        }
        return page;
    }

    @Override
    public synchronized boolean createFacebookConnectedPage(FacebookConnectedPage page) {
        FacebookConnectedPage existing = store.connectedPages.get(page.getPageId());
        if (existing != null && !existing.isDeleted()) {
            throw new DuplicateConnectedPageException("Page " + page.getPageId() + " is connected");
        }
        page.setSiteOwnerId(siteOwner());
        if (page.getStatus() == null) {
            page.setStatus(ConnectedPageStatus.CONNECTED);
        }
        store.connectedPages.put(page.getPageId(), page);
        return true;
    }

    @Override
    public boolean updateFacebookConnectedPage(Long soId, String pageId, FacebookConnectedPage page) {
        if (owned(soId, pageId) == null) {
            return false;
        }
        page.setPageId(pageId);
        page.setSiteOwnerId(soId);
        store.connectedPages.put(pageId, page);
        return true;
    }

    @Override
    public boolean deleteFacebookConnectedPage(Long soId, String pageId) {
        FacebookConnectedPage page = owned(soId, pageId);
        if (page == null) {
            throw new NoSuchConnectedPageException("No page " + pageId);
        }
        page.setDeleted(true);
        return true;
    }

    @Override
    public String generatePageUrl(String pageId, String pageName, boolean useSsl) {
        return ScapiStubServer.pageUrl(pageId, pageName, useSsl);
    }

    @Override
    public String generateWelcomeTabUrl(String pageId, String pageName, boolean useSsl) {
        return ScapiStubServer.welcomeTabUrl(pageId, pageName, useSsl);
    }

    @Override
    public boolean deauthorize(String pageId) {
        FacebookConnectedPage page = owned(siteOwner(), pageId);
        if (page == null) {
            return false;
        }
        page.setStatus(ConnectedPageStatus.DEAUTHORIZED);
        return true;
    }
}
