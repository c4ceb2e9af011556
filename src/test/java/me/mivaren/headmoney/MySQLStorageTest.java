/*
 * Runs the commands with Database.UseMySQL on against the local database, configured through
 * DATABASE. The first test drops the table so it starts empty. It then plays two server runs in a
 * row to show that bounties stay in the table across a stop and that no data file is written. The
 * second test gives only UseMySQL, so the connection fails and the plugin disables itself.
 */
package me.mivaren.headmoney;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The commands and listeners with MySQL storage, against the local MariaDB database that .ci/run sets up. */
class MySQLStorageTest extends ServerTest {

	static final String DATABASE = "Database:\n  UseMySQL: true\n  host: localhost\n  port: 3306\n  database: headmoney\n  username: headmoney\n  password: headmoney\n";

	@Test
	void bountiesLiveInTheTableAcrossAStop() throws Exception {
		// Opened directly with the same login as DATABASE, outside the plugin.
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/headmoney", "headmoney", "headmoney")) {
			con.createStatement().executeUpdate("DROP TABLE IF EXISTS HeadMoney");
		}
		write("config.yml", DATABASE + "Settings:\n  HighHeadMoney:\n    Amount: 200\n");
		// With the amount at 200, a bounty of 200 is not broadcast but 250 is. remove is refused
		// in MySQL mode, so Bob keeps 250, and stop closes the connection.
		List<String> printed = play("Alice /hm create Bob 200", "Alice /hm create Bob 50", "Alice /hm check Bob", "Alice /hm remove Bob", "stop");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You add 50 Dollar to Bob!");
		assertSaid(printed, 1, "[console] [HeadMoney]The headmoney of Bob is already over 200 Dollar (250)!");
		assertSaid(printed, 0, "[console] [HeadMoney]The headmoney of Bob is already over 200 Dollar (200)!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Bob has a headmoney of 250 Dollar!");
		assertSaid(printed, 1, "[Alice] [HeadMoney] In this version, the command works only, if you set UseMySQL to false!");
		assertSaid(printed, 1, "[console] [HeadMoney]MySQL connection closed!");
		// On a new server, Bob's rejoin reads 250 from the table, and Alice's 500 plus the 250
		// kill reward gives 750.
		printed = play("quit Bob", "join Bob", "kill Bob Alice", "money Alice 0", "Alice /hm check Bob",
				"Alice /hm create Bob 100", "quit Bob", "Alice /hm delete Bob", "Alice /hm check Bob");
		assertSaid(printed, 1, "[Bob] [HeadMoney]You have now a headmoney of 250 Dollar!");
		assertSaid(printed, 1, "[Alice] [HeadMoney]You killed Bob and recived 250 Dollar!");
		assertSaid(printed, 1, "[console] Balance of Alice: 750.0");
		assertSaid(printed, 1, "[Alice] [HeadMoney]Headmoney of Bob successfully deleted!");
		assertSaid(printed, 2, "[Alice] [HeadMoney]Bob has no headmoney!");
		assertFalse(new File(FOLDER, "datafile.yml").exists());
	}

	@Test
	void anUnreachableDatabaseDisablesThePlugin() throws Exception {
		write("config.yml", "Database:\n  UseMySQL: true\n");
		List<String> printed = start(true, "join Alice", "op Alice", "Alice /hm");
		// The failure is expected as the very first printed line.
		assertTrue(printed.get(0).startsWith("[console] [HeadMoney]MySQL connection failed: "));
		assertSaid(printed, 1, "[Alice] Unknown command.");
	}
}
