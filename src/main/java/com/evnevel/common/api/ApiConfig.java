/*
 * Constants that set where the REST client connects, how long it waits, and which header, path and
 * field names each call sends.
 */
package com.evnevel.common.api;

public class ApiConfig
{
	public static final String BASE_URL = "http://203.0.113.10:8080/app/Housie_test/api/v2/mapi/";

	public static final String SOCKET_BASE_URL = "http://203.0.113.10:8080/";

	/**
	 * Timeouts are in milliseconds, as RestClient applies them: 30 s to connect, 150 s to write
	 * and 15 s to read.
	 */
	public static final int CONNECTION_TIMEOUT = 30000;

	public static final int WRITE_TIMEOUT = 1000 * 150;

	public static final int READ_TIMEOUT = 15000;

	public interface Headers
	{
		String deviceId = "device_id";

		String osId = "os_id";
	}

	public interface Paths
	{
		/**
		 * Each path is relative and is joined to the base URL, which ends in a slash.
		 */
		String createNewUser = "create_new_user";

		String checkExistingUser = "check_existing_user";

		String editUserProfile = "edit_user";

		String checkAppVersion = "check_app_version";

		String saveGame = "save_game";

		String saveGameNumbers = "save_game_numbers";

		String getGamePlayers = "get_game_players";

		String joinGame = "join_game";
	}

	public interface Params
	{
		String userPhoto = "photo";

		String userName = "name";

		String userAppVersion = "user_app_version";

		String gameName = "game_name";

		String gamePrices = "game_prices";

		String gameId = "game_id";

		String gameNumbers = "game_numbres";

		String ticketNumber = "ticket_number";
	}

}
