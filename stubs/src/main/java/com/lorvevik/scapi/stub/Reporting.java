/*
 * Stand-in for the scapi server, which can't be had here: reporting.
 */
package com.lorvevik.scapi.stub;

import com.lorvevik.scapi.rs.v2.ReportingRestService;
import com.lorvevik.scapi.rs.v2.domain.SocialCampaign;
import com.lorvevik.scapi.rs.v2.exception.AccountNotFoundException;

import java.time.LocalDate;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * An account is a site owner with campaigns or pages; its report is one printed line.
 */
public class Reporting implements ReportingRestService {
    private final Store store;

    Reporting(Store store) {
        this.store = store;
    }

    @Override
    public void runScheduleReporting() {
        Set<Long> accounts = Stream.of(store.campaigns.values().stream().map(SocialCampaign::getSiteOwnerId),
                store.pages.values().stream().map(p -> p.getSiteOwnerId()),
                store.connectedPages.values().stream().filter(p -> !p.isDeleted()).map(p -> p.getSiteOwnerId()))
                .flatMap(ids -> ids).filter(Objects::nonNull).collect(Collectors.toCollection(TreeSet::new));
        String today = LocalDate.now().toString();
        for (Long account : accounts) {
            runTriggerReporting(account, today);
        }
    }

    @Override
    public void runTriggerReporting(Long accountId, String date) {
        Map<String, Long> campaigns = store.campaignsOf(accountId).stream()
                .collect(Collectors.groupingBy(c -> String.valueOf(c.getStatus()), TreeMap::new, Collectors.counting()));
        int pages = store.pagesOf(accountId).size() + store.connectedPagesOf(accountId).size();
        if (campaigns.isEmpty() && pages == 0) {
            throw new AccountNotFoundException("No account " + accountId);
        }
        System.out.println("Report of " + date + " for account " + accountId + ": campaigns " + campaigns + ", pages " + pages);
    }

    @Override
    public void runScheduledReportingForAccount(Long accountId) {
        runTriggerReporting(accountId, LocalDate.now().toString());
    }
}
