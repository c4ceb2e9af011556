/*
 * Drives the plugin through the test Server with the YAML data file as storage, and checks the
 * exact lines it prints and the files it writes. ServerTest empties the plugin folder before each
 * test, so a file written before start acts as a server's existing file. play starts with Alice as
 * op with 500 and Bob online, and returns only what its own lines print; run adds lines to the
 * same server. assertSaid counts exact matches, so a count of 0 asserts that a line never appears.
 */
package me.mivaren.headmoney;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.OfflinePlayer;
import org.junit.jupiter.api.Test;

/** The commands and listeners with the data file as storage, and the rules they rest on. */
class HeadMoneyTest extends ServerTest {

	@Test
	void startWritesDefaultsKeepsSettingsAndSaysEconomy() throws Exception {
		write("config.yml", "Settings:\n  HighHeadMoney:\n    Amount: 5\n");
		// start keeps the startup lines in its output, which play would reset away.
		List<String> printed = start(true);
		assertSaid(printed, 1, "[console]   Plugin version 1.0");
		assertSaid(printed, 1, "[console]   config.yml loaded");
		assertSaid(printed, 1, "[console]   messages.yml loaded");
		assertSaid(printed, 1, "[console] [HeadMoney]Connected with an economy system!");
		// The existing Amount survives the save, while the missing Locale default is added.
		assertTrue(read("config.yml").contains("    Amount: 5\n"));
		assertTrue(read("config.yml").contains("Locale: en\n"));
		assertTrue(read("messages.yml").contains("PluginReloaded: '&aPlugin successfully reloaded!'"));
	}

	@Test
	void startWithoutEconomyDisablesThePlugin() throws Exception {
		// Without an economy the plugin disables itself, and the server's dispatch answers a
		// command of a disabled plugin with Unknown command.
		List<String> printed = start(false, "join Alice", "op Alice", "Alice /hm");
		assertSaid(printed, 1, "[console] [HeadMoney]Economy system not found! Plugin deactivated!");
		assertSaid(printed, 1, "[Alice] Unknown command.");
	}

	@Test
	void helpForOpsAndInfoForOthers() throws Exception {
		List<String> printed = play("Alice /hm", "Bob /headmoney");
		assertSaid(printed, 1, "[Alice]   You can also use '/hm'!");
		assertSaid(printed, 1, "[Alice]   /headmoney reload Reload the plugin!");
		assertSaid(printed, 1, "[Bob]   Version 1.0");
		assertSaid(printed, 0, "[Bob]   You can also use '/hm'!");
	}

	@Test
	void createWithdrawsTellsBothAndAddsUpShares() throws Exception {
		// The lower-case bob names the same target, so the shares add: Bob holds 200 + 100 = 300,
		// Alice's setter entry is 300, and her balance falls from 500 to 200.
		List<String> printed = play("Alice /hm create Bob 200", "Alice /hm create bob 100", "money Alice 0");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You set a head money of 200 Dollar to Bob!");
		assertSaid(printed, 1, "[Bob] [HeadMoney]You have now a headmoney of 200 Dollar!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You add 100 Dollar to Bob!");
		assertSaid(printed, 1, "[Bob] [HeadMoney]You have now a headmoney of 300 Dollar!");
		assertSaid(printed, 1, "[console] Balance of Alice: 200.0");
		assertTrue(read("datafile.yml").contains("  HeadMoney: 300\n  Setter:\n    Alice:\n      Amount: 300\n"), () -> "datafile");
	}

	@Test
	void createRefusals() throws Exception {
		// Both abc and 0 give the number message, hence the count of 2. 501 exceeds Alice's 500.
		// Nothing is withdrawn, so she ends with 500.
		List<String> printed = play("Alice /hm create Bob abc", "Alice /hm create Bob 0", "Alice /hm create Alice 10",
				"Alice /hm create Carol 10", "Alice /hm create Bob 501", "Bob /hm create Alice 10", "Alice /hm check Bob", "money Alice 0");
		assertSaid(printed, 2, "[Alice] [HeadMoney]The amount must be a number!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You can't set money on yourself!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Carol isn't online!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You don't have enough money!");
		assertSaid(printed, 1, "[Bob] [HeadMoney]You are not allowed to perform this command!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob has no headmoney!");
		assertSaid(printed, 1, "[console] Balance of Alice: 500.0");
	}

	@Test
	void highBountyIsBroadcastOnlyAboveTheAmount() throws Exception {
		// Alice has 500 + 600 = 1100. A bounty of exactly 1000 is not broadcast and only 1001 is,
		// so the check is strictly above the amount.
		List<String> printed = play("money Alice 600", "Alice /hm create Bob 1000");
		assertTrue(printed.stream().noneMatch(line -> line.contains("already over")));
		printed = run("Alice /hm create Bob 1");
		assertSaid(printed, 1, "[console] [HeadMoney]The headmoney of Bob is already over 1000 Dollar (1001)!");
	}

	@Test
	void checkOnlineOfflineAndUnknown() throws Exception {
		// Bob is found by lower-case name while online and by his stored entry after quitting,
		// giving 200 both times; Carol never joined.
		List<String> printed = play("Alice /hm create Bob 200", "Alice /hm check bob", "quit Bob", "Alice /hm check Bob", "Alice /hm check Carol");
		assertSaid(printed, 2, "[Alice] [HeadMoney]Bob has a headmoney of 200 Dollar!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Carol has no headmoney!");
	}

	@Test
	void removeRefundsOwnShareOnceAndClearsAnOnlineTargetAtZero() throws Exception {
		// Trace: Alice's first remove finds no bounty. After 200 from Alice and 100 from Carol,
		// Alice's remove refunds 200 and leaves 100, and her second remove finds no share of hers.
		// Carol's remove then refunds 100, and at 0 the online Bob's entry is cleared, so the
		// second no-headmoney line follows.
		List<String> printed = play("join Carol", "op Carol", "money Carol 100", "Alice /hm remove Bob",
				"Alice /hm create Bob 200", "Carol /hm create Bob 100", "Alice /hm remove Bob", "Alice /hm remove Bob",
				"Alice /hm check Bob", "money Alice 0", "Carol /hm remove Bob", "Alice /hm check Bob", "money Carol 0");
		assertSaid(printed, 2, "[Alice] [HeadMoney]Bob has no headmoney!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You successfully got your money back!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]This player has no headmoney from you!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob has a headmoney of 100 Dollar!");
		assertSaid(printed, 1, "[console] Balance of Alice: 500.0");
		assertSaid(printed, 1, "[Bob] [HeadMoney]You have now a headmoney of 0!");
		assertEquals("[console] Balance of Carol: 100.0", printed.get(printed.size() - 1));
	}

	@Test
	void removeKeepsTheEntryOfAnOfflineTarget() throws Exception {
		// Offline, the refund still happens but the entry stays at 0, so check reports 0 Dollar
		// instead of no headmoney.
		List<String> printed = play("Alice /hm create Bob 200", "quit Bob", "Alice /hm remove Bob", "Alice /hm check Bob", "money Alice 0");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You successfully got your money back!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob has a headmoney of 0 Dollar!");
		assertSaid(printed, 1, "[console] Balance of Alice: 500.0");
	}

	@Test
	void deleteDropsTheWholeBountyWithoutRefund() throws Exception {
		// Delete works online and offline, and the second offline delete finds nothing. There is
		// no refund: 500 - 200 - 100 leaves Alice 200.
		List<String> printed = play("Alice /hm create Bob 200", "Alice /hm delete Bob", "Alice /hm check Bob",
				"Alice /hm create Bob 100", "quit Bob", "Alice /hm delete Bob", "Alice /hm delete Bob", "money Alice 0");
		assertSaid(printed, 2, "[Alice] [HeadMoney]Headmoney of Bob successfully deleted!");
		assertSaid(printed, 2, "[Alice] [HeadMoney]Bob has no headmoney!");
		assertSaid(printed, 1, "[console] Balance of Alice: 200.0");
	}

	@Test
	void reloadPicksUpEditedFiles() throws Exception {
		// After the reload, the German locale and the edited message text show, and the data file
		// edit turns the bounty of 200 into 700.
		play("Alice /hm create Bob 200");
		write("config.yml", read("config.yml").replace("Locale: en", "Locale: de"));
		write("messages.yml", read("messages.yml").replace("Plugin erfolgreich neugeladen!", "Frisch geladen!"));
		write("datafile.yml", read("datafile.yml").replace("HeadMoney: 200", "HeadMoney: 700"));
		List<String> printed = run("Alice /hm reload", "Alice /hm check Bob");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Frisch geladen!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob hat ein Kopfgeld im Wert von 700 Euro!");
	}

	@Test
	void joinUpdatesTheStoredNameAndTellsTheBounty() throws Exception {
		// The OfflinePlayer used here derives the UUID from the name, so this key matches the Bob
		// who joins; the stored name Robert is replaced by Bob.
		String uuid = new OfflinePlayer("Bob").getUniqueId().toString();
		write("datafile.yml", uuid + ":\n  Name: Robert\n  HeadMoney: 50\n  Setter: {}\n");
		List<String> printed = start(true, "join Bob");
		assertSaid(printed, 1, "[Bob] [HeadMoney]You have now a headmoney of 50 Dollar!");
		assertTrue(read("datafile.yml").contains("  Name: Bob\n"));
	}

	@Test
	void deathPaysTheBountyToTheKiller() throws Exception {
		// Alice pays 200 and gets it back for the kill, ending at 500; the death message is
		// replaced and the bounty cleared.
		List<String> printed = play("Alice /hm create Bob 200", "kill Bob Alice", "money Alice 0", "Alice /hm check Bob");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You killed Bob and recived 200 Dollar!");
		assertSaid(printed, 1, "[console] Alice killed Bob and won 200 Dollar!");
		assertSaid(printed, 1, "[console] Balance of Alice: 500.0");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob has no headmoney!");
	}

	@Test
	void deathWithoutBountyOrKillerGetsTheCustomMessageUnlessTheDefaultIsKept() throws Exception {
		List<String> printed = play("kill Bob Alice", "kill Bob");
		// The space before the exclamation mark is part of the expected text.
		assertSaid(printed, 1, "[console] Alice killed Bob !");
		assertSaid(printed, 1, "[console] Bob died!");
		clean();
		write("config.yml", "Settings:\n  DefaultDeathMessage: true\n");
		printed = play("kill Bob Alice", "kill Bob");
		assertSaid(printed, 1, "[console] Bob was slain by Alice");
		assertSaid(printed, 1, "[console] Bob died");
	}

	@Test
	void locales() throws Exception {
		write("config.yml", "Locale: de\n");
		// The last line has no name, so the console runs /hm and gets the German console refusal.
		List<String> printed = start(true, "join Alice", "join Bob", "op Alice", "Alice /hm create Bob abc", "/hm");
		assertSaid(printed, 1, "[console] [HeadMoney]Mit einem Economy System verbunden!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Du musst eine Zahl für die Summe angeben!");
		assertSaid(printed, 1, "[console] [HeadMoney]Dieser Befehl wird nicht von der Konsole unterstützt!");
		clean();
		// An upper-case NL is accepted as the Dutch locale.
		write("config.yml", "Locale: NL\n");
		printed = play("Alice /hm check Bob");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob heeft geen premie!");
	}

	@Test
	void unknownLocaleFallsBackToEnglish() throws Exception {
		write("config.yml", "Locale: xx\n");
		List<String> printed = start(true, "join Alice", "join Bob", "op Alice", "Alice /hm check Bob");
		assertSaid(printed, 1, "[console] [HeadMoney]The locale 'xx' is wrong! Only allowed locales are 'en' , 'de' and 'nl'!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob has no headmoney!");
		// The wrong locale is also replaced by en in the saved file.
		assertTrue(read("config.yml").contains("Locale: en\n"));
	}

	@Test
	void commandRefusalsOfUsagePermissionAndConsole() throws Exception {
		// Alice makes four usage errors (list with no, one or two names, and create with an extra
		// word), Bob gets four refusals as a non-op, and the console gets one.
		List<String> printed = play("Alice /hm list", "Alice /hm list Bob", "Alice /hm list Bob 10", "Alice /hm create Bob 10 20",
				"Bob /hm reload", "Bob /hm check Alice", "Bob /hm remove Alice", "Bob /hm delete Alice", "/headmoney");
		assertSaid(printed, 4, "[Alice] [HeadMoney]Invalid command! Type '/headmoney' for help!");
		assertSaid(printed, 4, "[Bob] [HeadMoney]You are not allowed to perform this command!");
		assertSaid(printed, 1, "[console] [HeadMoney]This command doesn't work here!");
	}
}
