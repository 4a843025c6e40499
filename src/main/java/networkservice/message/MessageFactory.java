/*
 * Builds each outgoing message by joining its parameters with "|" through MessageLine and pairing
 * that body with a header from RequestHeaders or MessageHeaders, and Message.toString then frames
 * the result. Requests without parameters pass the header text as the body with onlyBody set, so
 * that text becomes the whole framed message. Two parsers work the other way: parseLines splits a
 * framed message into its CRLF-separated lines, and parseParams splits one line into its "|"
 * fields.
 */
package networkservice.message;

import java.util.Vector;

import network.LobbyEntry;

public class MessageFactory
{
	public static Message createAddFriendRequest(String friendName)
	{
		final MessageLine body = new MessageLine();
		body.add(friendName);

		// E.g. friend "f1" produces the frame "ADD_FRIEND\r\nf1\r\n\r\n".
		return new Message(RequestHeaders.ADD_FRIEND, body.toString());
	}
	
	public static Message createCreateGameRequest(String gameName, int gameType, int playersCount)
	{
		final MessageLine body = new MessageLine();
		body.add(gameName);
		body.add(gameType);
		// Fields go out in this order, e.g. "g1", 2 and 4 give the body "g1|2|4".
		body.add(playersCount);
		
		return new Message(RequestHeaders.CREATE_GAME, body.toString());
	}
	
	public static Message createForgotPWRequest(String email)
	{
		final MessageLine body = new MessageLine();
		body.add(email);
		
		return new Message(RequestHeaders.FORGOT_PW, body.toString());
	}
	
	public static Message createGameMessage(String gameMessage)
	{
		// The text becomes the body unchanged, so any "|" or CRLF inside it is sent as is and not
		// escaped.
		return new Message(RequestHeaders.SEND_GAME_MSG, gameMessage);
	}
	
	public static Message createGetFriendsRequest(int fromIndex, int chunkSize)
	{
		final MessageLine body = new MessageLine();
		body.add(fromIndex);
		body.add(chunkSize);
		
		return new Message(RequestHeaders.GET_FRIENDS, body.toString());
	}
	
	public static Message createInvitePlayerRequest(String invitedPlayerName)
	{
		final MessageLine body = new MessageLine();
		body.add(invitedPlayerName);
		
		return new Message(RequestHeaders.INVITE_PLAYER, body.toString());
	}
	
	public static Message createInviteRejectMessage(String rejectedInvitationByPlayerName)
	{
		final MessageLine body = new MessageLine();
		body.add(rejectedInvitationByPlayerName);
		
		return new Message(RequestHeaders.INVITE_REJECT, body.toString());
	}
	
	public static Message createJoinGameRequest(String gameName)
	{
		final MessageLine body = new MessageLine();
		body.add(gameName);
		
		return new Message(RequestHeaders.JOIN_GAME, body.toString());
	}
	
	public static Message createKeepAliveMessage()
	{
		// The header is passed as the body with onlyBody true, so toString yields
		// "KEEP_ALIVE\r\n\r\n"; LEAVE_GAME, MATCHMAKING_STOP and START_GAME_MESSAGE use the same
		// form.
		return new Message(RequestHeaders.KEEP_ALIVE, true);
	}
	
	public static Message createLeaderboardAddRequest(int boardId, int scoreValue)
	{
		final MessageLine body = new MessageLine();
		body.add(boardId);
		body.add(scoreValue);
		
		return new Message(RequestHeaders.LEADERBOARD_ADD_SCORE, body.toString());
	}
	
	public static Message createLeaderboardDownloadFriendsRequest(int boardId, int fromIndex, int chunkSize)
	{
		final MessageLine body = new MessageLine();
		body.add(boardId);
		body.add(fromIndex);
		body.add(chunkSize);
		
		return new Message(RequestHeaders.LEADERBOARD_DOWNLOAD_FRIENDS_SCORES, body.toString());
	}

	public static Message createLeaderboardDownloadMyPageRequest(int playerId, int boardId)
	{
		final MessageLine body = new MessageLine();
		// Board id is written before player id, the reverse of the parameter order.
		body.add(boardId);
		body.add(playerId);
		
		return new Message(RequestHeaders.LEADERBOARD_DOWNLOAD_MY_PAGE, body.toString());
	}
	
	public static Message createLeaderboardDownloadRequest(int boardId, int fromIndex, int chunkSize)
	{
		final MessageLine body = new MessageLine();
		body.add(boardId);
		body.add(fromIndex);
		body.add(chunkSize);
		
		return new Message(RequestHeaders.LEADERBOARD_DOWNLOAD_SCORES, body.toString());
	}
	
	public static Message createLeaderboardUploadRequest(int boardId, int scoreValue)
	{
		final MessageLine body = new MessageLine();
		body.add(boardId);
		body.add(scoreValue);
		
		return new Message(RequestHeaders.LEADERBOARD_UPLOAD_SCORE, body.toString());
	}
	
	public static Message createLeaveGameMessage(String nickname, int flag)
	{
		final MessageLine body = new MessageLine();
		body.add(nickname);
		body.add(flag);
		
		// Uses a MessageHeaders header, as do the local game, start game, your name and lobby
		// update builders; all other builders use RequestHeaders.
		return new Message(MessageHeaders.LEAVE_GAME_MESSAGE, body.toString());
	}
	
	public static Message createLeaveGameRequest()
	{
		return new Message(RequestHeaders.LEAVE_GAME, true);
	}
	
	public static Message createListGamesRequest(int fromIndex, int chunkSize, int gameType)
	{
		final MessageLine body = new MessageLine();
		body.add(fromIndex);
		body.add(chunkSize);
		body.add(gameType);
		
		return new Message(RequestHeaders.LIST_GAMES, body.toString());
	}
	
	public static Message createLocalGameMessage(String gameMessage)
	{
		return new Message(MessageHeaders.GAME_MSG, gameMessage);
	}
	
	public static Message createLoginRequest(String email, String password)
	{
		final MessageLine body = new MessageLine();
		body.add(email);
		body.add(password);
		
		return new Message(RequestHeaders.LOGIN, body.toString());
	}
	
	public static Message createMyLeaderboardDownloadRequest(int boardId, int playerId)
	{
		final MessageLine body = new MessageLine();
		body.add(boardId);
		// Board id comes first, matching the parameter order here.
		body.add(playerId);
		
		return new Message(RequestHeaders.LEADERBOARD_DOWNLOAD_BOARD_SCORES, body.toString());
	}
	
	public static Message createRegisterRequest(String nickname, String password, String email)
	{
		final MessageLine body = new MessageLine();
		body.add(nickname);
		body.add(password);
		body.add(email);
		
		return new Message(RequestHeaders.REGISTER, body.toString());
	}
	
	public static Message createRemoveFriendRequest(String friendName)
	{
		final MessageLine body = new MessageLine();
		body.add(friendName);
		
		return new Message(RequestHeaders.REMOVE_FRIEND, body.toString());
	}
	
	public static Message createSendChatMessage(String chatMessage)
	{		
		return new Message(RequestHeaders.SEND_CHAT_MSG, chatMessage);
	}
	
	public static Message createSetBackgroundRequest(boolean background)
	{
		final MessageLine body = new MessageLine();
		// The flag travels as 1 or 0.
		body.add((background ? 1 : 0));
		
		return new Message(RequestHeaders.SET_BACKROUND, body.toString());
	}

	public static Message createSetReadyRequest(int ready)
	{
		final MessageLine body = new MessageLine();
		body.add(ready);
		
		return new Message(RequestHeaders.SET_READY, body.toString());
	}
	
	public static Message createSetWaitForFriend(String friendName, int gameType, int maxPlayers)
	{
		final MessageLine body = new MessageLine();
		body.add(friendName);
		body.add(gameType);
		body.add(maxPlayers);
		
		return new Message(RequestHeaders.SET_WAIT_FOR_FRIEND, body.toString());
	}
	
	public static Message createStartGameMessage()
	{
		return new Message(MessageHeaders.START_GAME_MESSAGE, true);
	}
	
	public static Message createStartMatchmakingRequest(int mode, int maxPlayers)
	{
		final MessageLine body = new MessageLine();
		
		body.add(mode);
		
		// Max players is sent only for mode -1, e.g. mode 3 gives "3" while mode -1 with 4 players
		// gives "-1|4".
		if ( mode == -1 )
		{
			body.add(maxPlayers);
		}
		
		return new Message(RequestHeaders.MATCHMAKING_START, body.toString());
	}
	
	public static Message createStopMatchmakingRequest()
	{
		return new Message(RequestHeaders.MATCHMAKING_STOP, true);
	}
	
	public static Message createUpdateIPhoneDeviceTokenRequest(String nickname, String deviceToken)
	{
		final MessageLine body = new MessageLine();
		body.add(nickname);
		body.add(deviceToken);
		
		return new Message(RequestHeaders.UPDATE_IPHONE_DEVICE_TOKEN, body.toString());
	}
	
	public static Message createValidateRequest(String nickname, String sessionKey, String password)
	{
		final MessageLine body = new MessageLine();
		// A null argument is written as the text "null".
		body.add(String.valueOf(nickname));
		body.add(String.valueOf(sessionKey));
		body.add(String.valueOf(password));
		
		return new Message(RequestHeaders.VALIDATE, body.toString());
	}
	
	public static Message createYourNameMessage(String yourName)
	{
		final MessageLine body = new MessageLine();
		body.add(yourName);
		
		return new Message(MessageHeaders.YOUR_NAME_MESSAGE, body.toString());
	}
	
	public static Message createUpdateLobbyMessage(Vector entries)
	{
		MessageLine body = new MessageLine();
		// First body line is "RESULTS_INFO|n", with n being the number of entries.
		body.add(ResponseParameter.RESULTS_INFO);
		body.add(entries.size());
		
		Message res = new Message(MessageHeaders.LOBBY_INFO_MESSAGE, body.toString());
		
		for(int i=0; i<entries.size(); i++)
		{
			// Every element must be a LobbyEntry or the cast throws ClassCastException.
			LobbyEntry entry = (LobbyEntry)entries.elementAt(i);
			body = new MessageLine();
			body.add(i);
			body.add(entry.name);
			body.add(entry.status);
			// Each entry becomes its own CRLF-separated line "index|name|status", e.g. two entries
			// give "RESULTS_INFO|2\r\n0|a|1\r\n1|b|0".
			res.add(body.toString());
		}
		
		return res;
	}
	
	public static String[] parseLines(String msg) {
		Vector v = new Vector();

		 int p = 0;

		 while (true) {

			// The message needs a CRLF after every line; if none is found pp is -1 and substring
			// throws.
			int pp = msg.indexOf(MessageDelimiters.MSG_LINE_DELIMITER, p);

			String ts = msg.substring(p, pp);

			v.addElement(ts);

			// Moves p just past the CRLF, i.e. p becomes pp + 2.
			p += ((pp-p) + MessageDelimiters.MSG_LINE_DELIMITER.length());

			// Stops once p passes the first CRLFCRLF. E.g. "H\r\nA|B\r\n\r\n" has its terminator
			// at 6: pass one reads "H" and sets p to 3, pass two reads "A|B" and sets p to 8,
			// giving {"H", "A|B"}. Without a terminator indexOf gives -1, so only the first line
			// is read.
			if (p >= msg.indexOf(MessageDelimiters.MSG_DELIMITER)) break;

		 }

		 String[] lines = new String[v.size()];

		 for(int i=0; i<v.size(); i++) {

			lines[i] = (String)v.elementAt(i);

		 }

		return lines;
	}

    public static String[] parseParams(String msg) {
        Vector v = new Vector();

        int p = 0;

        int p_old = 0;

        while (true) {

            // The rest of the string is the default field, used as the last field when no further
            // "|" is found.
            String ts = msg.substring(p);

            p_old = p;

            p = msg.indexOf(MessageDelimiters.MSG_PART_DELIMITER, p);

            if (p != -1) {

                ts = msg.substring(p_old, p);

            }

            // Every delimiter yields a field, so "A||B" gives {"A", "", "B"}, "A|" gives {"A", ""}
            // and "" gives {""}.
            v.addElement(ts);

            if (p == -1) break;

            p += MessageDelimiters.MSG_PART_DELIMITER.length();

        }

        // Copies the Vector into an array, keeping field order.
        String[] par = new String[v.size()];

        for(int i=0; i<v.size(); i++) {

            par[i] = (String)v.elementAt(i);

        }

        return par;
    }
}
