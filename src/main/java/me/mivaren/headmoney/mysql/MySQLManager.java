/*
 * Stores and looks up bounties in a HeadMoney table keyed by player UUID, building SQL text whose
 * quoted values pass through escape. Lookups read the first row, then close the result set and
 * call MySQL.closeStatement.
 */
package me.mivaren.headmoney.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MySQLManager {
	
	//Methoden
	
	//Kopfgeld erstellen
	public static void createHeadMoney(String uuid, String playername, int headmoney){
		MySQL.update("INSERT INTO HeadMoney (Playername, UUID, Bounty) VALUES ('" + escape(playername) +  "','" + escape(uuid) + "','" + headmoney + "')");
	}
	
	//Headmoney entfernen
	public static void removeHeadMoney(String uuid){
		MySQL.update("DELETE FROM HeadMoney WHERE UUID='" + escape(uuid) + "'");
	}
	
	//Noch ein Kopfgeld offen?
	public static boolean isHeadMoneySetted(String uuid){
		ResultSet rs = MySQL.getResult("SELECT * FROM HeadMoney WHERE UUID='" + escape(uuid) + "'");
		try {
			// Any matching row counts as an open bounty; an SQL error yields false.
			boolean found = rs.next();
			rs.close();
			MySQL.closeStatement();
			return found;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		
	}
	//Wert des Kopfgeldes holen
	public static int getHeadMoney(String uuid){
		ResultSet rs = MySQL.getResult("SELECT * FROM HeadMoney WHERE `UUID`='" + escape(uuid) + "'");
		try {
			if (rs.next()){
				// Only the first matching row is read; no row or an error returns 0.
				int bounty = rs.getInt("Bounty");
				rs.close();
				MySQL.closeStatement();
				return bounty;
			}
			rs.close();
			MySQL.closeStatement();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	//Werte fuer SQL-String-Literale maskieren
	private static String escape(String value){
		if (value == null){
			// A null is concatenated into the SQL text as the word null inside quotes.
			return null;
		}
		// Backslashes are doubled before quotes, so O'Neil becomes O''Neil.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
}
