/*
 * Keeps one static JDBC connection to a MySQL database, opened by connect from the static address
 * and login fields, which must be set first. createTable, update and getResult all work through
 * that connection. createTable skips when it is null, while update and getResult use it unchecked,
 * so they need a successful connect first. SQL errors are printed rather than thrown.
 */
package me.mivaren.headmoney.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.mivaren.headmoney.main.HMMain;

import org.bukkit.Bukkit;

public class MySQL {
	
	// Set by FileManager.ConfigExtras from config.yml
	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	// Stays null when the database can't be reached; HMMain.onEnable then disables the plugin.
	public static Connection con;
	private static Statement statement;
	
	//Verbinden
	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
			Bukkit.getConsoleSender().sendMessage(HMMain.Prefix + "§2MySQL connected!");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(HMMain.Prefix + "§4MySQL connection failed: " + e.getMessage());
		}
	}
	
	//Verbindung schliessen
	public static void close() {
		if(con != null) {
			try {
				con.close();
				// Clearing the field lets createTable and a later close see that no connection is
				// open.
				con = null;
				Bukkit.getConsoleSender().sendMessage(HMMain.Prefix + "§2MySQL connection closed!");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	//Tabelle erstellen
	public static void createTable() {
		if(con != null) {
			update("CREATE TABLE IF NOT EXISTS HeadMoney (Playername VARCHAR(100), UUID VARCHAR(100), Bounty INT)");
			Bukkit.getConsoleSender().sendMessage(HMMain.Prefix + "§2MySQL table HeadMoney ready!");
		}
	}
	
	//INSERT, DELETE
	public static void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//SELECT; closeStatement() closes the statement behind the result
	public static ResultSet getResult(String qry) {
		try {
			// Kept in the field and left open, because closing a Statement also closes its
			// ResultSet.
			statement = con.createStatement();
			return statement.executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static void closeStatement() {
		try {
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
