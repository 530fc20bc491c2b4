/*
 * Stand-in for the scapi server, which can't be had here: the v1 connected pages.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.domain.ConnectedPageStatus;
import com.lorvevik.scapi.domain.FacebookPageAppTab;
import com.lorvevik.scapi.exception.DuplicateFacebookPageAppTabException;
import com.lorvevik.scapi.exception.NoSuchFacebookPageAppTabException;
import com.lorvevik.scapi.rs.ConnectedPageRestService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ConnectedPages implements ConnectedPageRestService {
	private final Store store;

	ConnectedPages(Store store) {
		this.store = store;
	}

	@Override
	public List<FacebookPageAppTab> findFacebookPageAppTabsBySiteOwner(Long siteOwnerId) {
		return store.pagesOf(siteOwnerId);
	}

	@Override
	public List<Long> findFacebookPageAppTabIdsBySiteOwner(Long siteOwnerId) {
		return findFacebookPageAppTabsBySiteOwner(siteOwnerId).stream().map(FacebookPageAppTab::getPageId).collect(Collectors.toList());
	}

	@Override
	public FacebookPageAppTab retrieveFacebookPageAppTabsByPageId(Long pageId) {
		FacebookPageAppTab page = store.pages.get(pageId);
		if (page == null) {
			throw new NoSuchFacebookPageAppTabException("No page " + pageId);
		}
		return page;
	}

	@Override
	public boolean createFacebookPageAppTab(FacebookPageAppTab page) {
		Date now = new Date();
		page.setCreatedOn(now);
		page.setUpdatedOn(now);
		if (page.getPageStatus() == null) {
			page.setPageStatus(ConnectedPageStatus.CONNECTED);
		}
		if (store.pages.putIfAbsent(page.getPageId(), page) != null) {
			throw new DuplicateFacebookPageAppTabException("Page " + page.getPageId() + " exists");
		}
		return true;
	}

	@Override
	public boolean updateFacebookPageAppTab(Long pageId, FacebookPageAppTab page) {
		if (!store.pages.containsKey(pageId)) {
			return false;
		}
		page.setPageId(pageId);
		page.setUpdatedOn(new Date());
		store.pages.put(pageId, page);
		return true;
	}

	@Override
	public boolean deleteFacebookPageAppTab(Long pageId) {
		return store.pages.remove(pageId) != null;
	}

	@Override
	public String generatePageUrl(Long pageId, String pageName, boolean ssl) {
		return ScapiStubServer.pageUrl(pageId, pageName, ssl);
	}

	@Override
	public String generateWelcomeTabUrl(Long pageId, String pageName, boolean ssl) {
		return ScapiStubServer.welcomeTabUrl(pageId, pageName, ssl);
	}

	@Override
	public boolean deauthorize(Long pageId) {
		FacebookPageAppTab page = store.pages.get(pageId);
		if (page == null) {
			return false;
		}
		page.setPageStatus(ConnectedPageStatus.DEAUTHORIZED);
		return true;
	}
}
