/*
 * Exercises the platform-level services reached through the injector inherited from
 * ComponentFixture: registration and its listeners, component and user lookups, client
 * bookkeeping, flush blocks, end-to-end delay samplers, the licence manager, custom statistics
 * tables and log files. Listener callbacks append what they hear to the shared heard list.
 * Assertions then compare its text with an expected sequence, so the order of calls in a test
 * fixes the expected output.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.enums.MkvConnectionDir;
import com.selvolix.mkv.enums.MkvRegistrationStatus;
import com.selvolix.mkv.events.MkvCustomStatsListener;
import com.selvolix.mkv.events.MkvLicenseEvent;
import com.selvolix.mkv.events.MkvLicenseListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.messagequeue.MkvMQConf;
import com.selvolix.mkv.qos.MkvConnectionQoS;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The platform, licence, custom statistics and log services.
 */
class PlatformServicesTest extends ComponentFixture {

    /**
     * Collects whatever the listeners of a test report, in arrival order; JUnit by default makes a
     * new test instance per method, so it starts empty in each test.
     */
    private final List<Object> heard = new ArrayList<Object>();

    @Test
    void registrationTellsTheListenersAndNamesTheDaemon() {
        IMkvPlatform platform = injector.getInstance(IMkvPlatform.class);
        assertEquals(MkvRegistrationStatus.UNREGISTERED, platform.getRegistrationStatus());
        // Added before register() so the transition to REGISTERED is captured; the method
        // reference appends each reported status to heard.
        platform.addPlatformListener(heard::add);
        assertTrue(platform.register());
        assertEquals(MkvRegistrationStatus.REGISTERED, platform.getRegistrationStatus());
        // Exactly one notification is expected, the move from UNREGISTERED to REGISTERED.
        assertEquals("[REGISTERED]", heard.toString());
        // The daemon name that IMkv keeps for the last registration is expected to equal the host
        // name of the test's own component.
        assertEquals(platform.getComponent(TestHost.COMPONENT).getHostName(),
                injector.getInstance(IMkv.class).getLastRegistrationDaemonName());
    }

    @Test
    void ownComponentAndUserAreTheOnlyOnes() {
        // Set on IMkv before the platform is looked up, and expected to appear as the own
        // component's type.
        injector.getInstance(IMkv.class).setComponentType("Pricer");
        IMkvPlatform platform = injector.getInstance(IMkvPlatform.class);
        IMkvComponent own = platform.getComponent(TestHost.COMPONENT);
        assertEquals("Pricer", own.getType());
        assertEquals(injector.getInstance(IMkv.class).getApplicationVersion(), own.getApplicationVersion());
        assertEquals(System.getProperty("user.name"), own.getUserName());
        assertNotNull(own.getHost());
        // Only the component named TestHost.COMPONENT exists: any other name gives null and the
        // component list holds one entry.
        assertNull(platform.getComponent("Other"));
        assertEquals(1, platform.getComponents().size());
        // contains relies on equals, so this checks that the component wrapper is equal to itself
        // when found in a list.
        assertTrue(Collections.singletonList(own).contains(own));

        // Users are found by name or by ID, and both lookups are expected to give equal wrappers
        // with the same name.
        IMkvUser user = platform.getUser(System.getProperty("user.name"));
        assertEquals(user.getName(), platform.getUser(user.getID()).getName());
        assertEquals(user, platform.getUser(user.getID()));
        assertFalse(user.belongsToGroup("admins"));
        assertNull(platform.getUser("nobody-else"));
        // No groups exist, so membership checks are false and group lookups give null.
        assertTrue(platform.getGroups().isEmpty());
        assertNull(platform.getGroup("admins"));
    }

    @Test
    void clientsAreRecordedByName() throws Exception {
        IMkvPlatform platform = injector.getInstance(IMkvPlatform.class);
        platform.createClient("Feed", MkvConnectionDir.IN);
        platform.createClient("Gateway", MkvConnectionDir.OUT, new MkvConnectionQoS());
        // Client names are unique: reusing Feed throws even with a different direction.
        assertThrows(MkvException.class, () -> platform.createClient("Feed", MkvConnectionDir.OUT));
        assertTrue(platform.deleteClient("Feed"));
        // deleteClient reports whether a client was removed, so a second delete of the same name
        // returns false.
        assertFalse(platform.deleteClient("Feed"));
        // Only checks that sysMessage returns without throwing.
        platform.sysMessage(1, "stand-in platform test");
    }

    @Test
    void flushBlockHoldsRecordUpdatesAndQueuePutsUntilItEnds() throws Exception {
        IMkvType type = injector.getInstance(IMkvTypeFactory.class).create("Order", OrderFixture.FIELDS,
                OrderFixture.TYPES);
        type.publish();
        IMkvRecord record = injector.getInstance(IMkvRecordFactory.class).create("ORD.1", "Order");
        record.publish();
        // heard is still empty at the check below, so subscribing to a record with no values yet
        // reports nothing.
        record.subscribe((r, name, supply) -> heard.add(supply.toString()));
        IMkvMQManager queues = injector.getInstance(IMkvMQManager.class);
        IMkvMQ queue = queues.create("Orders", type, new MkvMQConf());
        // Records the action and key of each queue event.
        queues.createSubscription("Orders", (subscription, action, supply, key) -> heard.add(action + " " + key), null);
        IMkvPlatform platform = injector.getInstance(IMkvPlatform.class);
        // From here until endFlushBlock both the record supplies and the queue put are held back.
        platform.startFlushBlock();
        record.supply(new String[] {"Qty"}, new Object[] {1});
        record.supply(new String[] {"Qty"}, new Object[] {2});
        queue.put(injector.getInstance(IMkvSupplyFactory.class).create("ABC"), "k1");
        assertTrue(heard.isEmpty());
        platform.endFlushBlock();
        // The two supplies to Qty, field index 1, come out as one update holding the last value 2,
        // followed by a single DATA event for key k1.
        assertEquals("[{1=2}, DATA k1]", heard.toString());
    }

    @Test
    void delaySamplersCountTheirSamplesPerComponent() {
        IMkvPlatform platform = injector.getInstance(IMkvPlatform.class);
        IMkvE2EDelaySampler sampler = platform.createE2EDelaySampler("Feed");
        // The expected mean shows the units: sampleDelay takes milliseconds, so 2 becomes 2000 us,
        // and the mean of 2000 and 4000 us is 3000 us.
        sampler.sampleDelay(2);
        sampler.sampleUsemsecsUnitsDelay(4000);
        assertEquals("Feed: 2 samples, mean 3000 us", platform.getE2EDelaySampler("Feed").toString());
        // Timestamp samples, in milliseconds and microseconds, also count, making four; their
        // delay depends on the clock, so only the count is checked.
        platform.getE2EDelaySampler("Feed").sampleTimestamp(System.currentTimeMillis());
        platform.getE2EDelaySampler("Feed").sampleUsemsecsUnitsTimestamp(System.currentTimeMillis() * 1000);
        assertTrue(sampler.toString().startsWith("Feed: 4 samples"));
        // Getting by name gives a sampler equal to the one created.
        assertEquals(sampler, platform.getE2EDelaySampler("Feed"));
        // An unknown name still gives a sampler, with no samples and a mean of 0.
        assertEquals("Gateway: 0 samples, mean 0 us", platform.getE2EDelaySampler("Gateway").toString());
        // A null component name throws NullPointerException both when creating and when getting.
        assertThrows(NullPointerException.class, () -> platform.createE2EDelaySampler(null));
        assertThrows(NullPointerException.class, () -> platform.getE2EDelaySampler(null));
    }

    @Test
    void licenceServerRefusesEveryRequest() {
        IMkvLicenseManager licences = injector.getInstance(IMkvLicenseManager.class);
        List<MkvLicenseEvent> refusals = new ArrayList<MkvLicenseEvent>();
        // setLicenseListener returns true when the listener is taken.
        assertTrue(licences.setLicenseListener(refusals::add));
        licences.acquireLicenses("pricing", 2);
        licences.acquireLicenses("pricing", 3, "secret");
        // Requested counts add up across calls, 2 plus 3 giving 5, while none are acquired because
        // every request is refused.
        assertEquals(5, licences.getRequested("pricing"));
        assertEquals(0, licences.getAquired("pricing"));
        // One refusal event per acquire call, not one per licence.
        assertEquals(2, refusals.size());
        assertTrue(refusals.get(0).toString().endsWith("refused"));
        // The first request's token is expected as the feature name, a hash sign and the sequence
        // number 1.
        assertEquals("pricing#1", licences.getRequestToken(refusals.get(0)));
        // Releasing with the token of a refused request fails, as does the overload taking a
        // string and a count.
        assertFalse(licences.releaseAuthenticatedLicense("pricing", licences.getRequestToken(refusals.get(1))));
        assertFalse(licences.releaseAuthenticatedLicense("pricing", "enter", 1));
        // retry on a feature whose requests were refused returns false.
        assertFalse(licences.retry("pricing"));
        // lock followed by retryAll still leaves nothing acquired.
        licences.lock("pricing");
        licences.retryAll();
        assertEquals(0, licences.getAquired("pricing"));
    }

    @Test
    void aSecondLicenceListenerIsRefused() {
        IMkvLicenseManager licences = injector.getInstance(IMkv.class).getLicenseManager();
        MkvLicenseListener first = heard::add;
        assertTrue(licences.setLicenseListener(first));
        // Only one licence listener is kept: the second is refused, and the later request reaches
        // the first alone, so heard holds one event.
        assertFalse(licences.setLicenseListener(heard::add));
        licences.acquireLicenses("pricing", 1);
        assertEquals(1, heard.size());
    }

    @Test
    void customStatisticsTablesSendRowsToTheirListener() throws Exception {
        IMkvType type = injector.getInstance(IMkvTypeFactory.class).create("Latency", OrderFixture.FIELDS,
                OrderFixture.TYPES);
        IMkvCustomStatsManager stats = injector.getInstance(IMkv.class).getCustomStatsManager();
        MkvCustomStatsListener listener = (table, row, timestamp) -> heard.add(row + "@" + timestamp);
        // addKeyFields returns the table itself, so the call chains and Symbol becomes its key
        // field.
        IMkvCustomStatsTable table = stats.createTable("feeds", type, listener).addKeyFields(new String[] {"Symbol"});
        assertEquals("Latency", stats.getTable("feeds").getType().getName());
        // extendTable makes another table name with the same type, found by getTable afterwards,
        // while names never created give null.
        table.extendTable("feeds.eu");
        assertNotNull(stats.getTable("feeds.eu"));
        assertNull(stats.getTable("other"));

        IMkvSupplyFactory supplies = injector.getInstance(IMkvSupplyFactory.class);
        // The listener gets the row and the timestamp passed in; with the three-argument send, the
        // last value does not appear in what the listener records.
        table.send(supplies.create("ABC"), 5L);
        table.send(supplies.create("DEF"), 6L, 1L);
        // A send without a timestamp still reaches the listener, but its timestamp is not fixed,
        // so only the count of three is checked.
        stats.getTable("feeds.eu").send(supplies.create("GHI"));
        assertEquals("[{0=ABC}@5, {0=DEF}@6]", heard.subList(0, 2).toString());
        assertEquals(3, heard.size());
        // A null row and a second call to addKeyFields are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> table.send(null));
        assertThrows(IllegalArgumentException.class, () -> table.addKeyFields(new String[] {"Side"}));
    }

    @Test
    void rowsSentOnAnExtendedTableReachTheListenerAsTheNewTable() throws Exception {
        IMkvType type = injector.getInstance(IMkvTypeFactory.class).create("Latency", OrderFixture.FIELDS,
                OrderFixture.TYPES);
        IMkvCustomStatsTable table = injector.getInstance(IMkv.class).getCustomStatsManager()
                .createTable("Latency", type, (sent, row, timestamp) -> heard.add(sent.toString()));
        // extendTable returns the new table, and a row sent on it reaches the listener with that
        // table, whose text shows the new name and an empty key list because no key fields were
        // added.
        table.extendTable("LatencyByHour").send(injector.getInstance(IMkvSupplyFactory.class).create("ABC"));
        assertEquals("[table LatencyByHour keyed by []]", heard.toString());
    }

    @Test
    void tableOfAnotherTypeUnderAUsedNameThrows() throws Exception {
        IMkvTypeFactory types = injector.getInstance(IMkvTypeFactory.class);
        IMkvCustomStatsManager stats = injector.getInstance(IMkv.class).getCustomStatsManager();
        IMkvType latency = types.create("Latency", OrderFixture.FIELDS, OrderFixture.TYPES);
        MkvCustomStatsListener listener = (table, row, timestamp) -> { };
        stats.createTable("feeds", latency, listener);
        // Creating again under a used name with the same type is accepted and gives a table of
        // that type, while a different type under that name throws.
        assertEquals("Latency", stats.createTable("feeds", latency, listener).getType().getName());
        IMkvType other = types.create("Volume", OrderFixture.FIELDS, OrderFixture.TYPES);
        assertThrows(IllegalArgumentException.class, () -> stats.createTable("feeds", other, listener));
    }

    @Test
    void logFilesAreCreatedOnDiskAndFoundAgain(@TempDir Path folder) {
        // A log file is found only after it is created, and creating it writes the file into the
        // temporary folder.
        ILegacyMkvLogManager logs = injector.getInstance(ILegacyMkvLogManager.class);
        String name = new File(folder.toFile(), "component.log").getPath();
        assertNull(logs.getLogFile(name));
        // Uses the default log file QoS taken from the component properties.
        assertNotNull(logs.createLogFile(name, injector.getInstance(IMkvProperties.class).getDefaultLogFileQoS()));
        assertTrue(Files.exists(folder.resolve("component.log")));
        // The found log file's text is the path it was created with.
        assertEquals(name, logs.getLogFile(name).toString());
    }
}
