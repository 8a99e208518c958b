package org.galvovel.radiosdobrasil.controls;

import android.content.Context;

import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.service.SongService;
import org.galvovel.radiosdobrasil.util.MediaUtils;
import org.galvovel.radiosdobrasil.util.PlaybackState;

/**
 * Static helpers that drive playback by posting to the shared handlers in PlaybackState; none of
 * them keep state of their own.
 */
public class MediaControls {

	static String tag = "Controls";
	public static void play(Context context){
		sendMessage(context.getResources().getString(R.string.play));
	}
	/**
	 * Any exception while posting, including a handler that is still null, is swallowed, so a play
	 * or pause request can be lost without notice.
	 */
	private static void sendMessage(String command){
		try{
			int MSG_TYPE = 0;
			// The message carries the command string as its object, and what 0 means is left to
			// the player handler.
			PlaybackState.playerHandler.sendMessage(PlaybackState.playerHandler.obtainMessage(MSG_TYPE,command));
		}
		catch(Exception ex){
			
		}
	}
	
	public static void pause(Context context){
		sendMessage(context.getResources().getString(R.string.pause));
		
	}
	
	public static void next(Context context){
		// Skipping is ignored unless SongService is running, and userPaused then stays as it was.
		if(!MediaUtils.isServiceRunning(SongService.class.getName(), context)){
            return;
		}
		
		int queueSize = PlaybackState.playlist.size();
		
		// An empty playlist leaves the index alone and posts nothing, but userPaused is still
		// cleared.
		if(queueSize > 0){
			// Wraps around: with 5 stations, index 4 goes to 0.
			if(PlaybackState.currentIndex < (queueSize - 1)){
				++PlaybackState.currentIndex;
			}
			else{
				PlaybackState.currentIndex = 0;
			}
			PlaybackState.mainHandler.sendMessage(PlaybackState.mainHandler.obtainMessage());
		}
		PlaybackState.userPaused = false;
	}
	
	public static void previous(Context context){
		if(MediaUtils.isServiceRunning(SongService.class.getName(), context)==false){
            return;
		}
		
		int queueSize = PlaybackState.playlist.size();
		if(queueSize > 0){
			// Wraps backwards: with 5 stations, index 0 goes to 4.
			if(PlaybackState.currentIndex > 0){
				--PlaybackState.currentIndex;
			}
			else{
				PlaybackState.currentIndex = queueSize - 1;
			}
			PlaybackState.mainHandler.sendMessage(PlaybackState.mainHandler.obtainMessage());
		}
		PlaybackState.userPaused = false;
	}
}
