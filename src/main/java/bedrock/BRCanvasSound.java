/*
 * Manages sound playback through the javax.microedition.media API, plus a one-shot tone beep and
 * device vibration. The players, sound_data_resid, audio_loop_count and sound_channel_priorities
 * arrays are read and written with the same channel number and all start empty. Playback runs from
 * playResumeSound through loadSound, which picks a channel and records the resource id, then
 * createPlayerAndPrefetch, which builds the Player, and finally applies loop count and volume and
 * starts it. globalStaticReset clears the static backlight and vibration timestamps.
 */
package bedrock;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.ToneControl;
import javax.microedition.media.control.VolumeControl;

public abstract class BRCanvasSound extends BRCanvasText implements PlayerListener
{

public static long last_backlight_on_time;
public void keepTheLightOn( long backlight_timer_amount) { }

public static void globalStaticReset()
{
    // Zero in both timestamps means no backlight time has been recorded and no vibration is in
    // progress.
    last_backlight_on_time = vibration_end_time = 0;
}
public int volume_to_set = 100;

/**
 * Each entry packs four ASCII characters into one int with the first character in the top byte,
 * for example 'R','I','F','F' for wave, and each is followed by 0xffffffff, so the array holds
 * seven pairs.
 */
public int[] audio_file_headers = new int[]{'#' << 24 | '!' << 16 | 'A' << 8 | 'M', 0xffffffff,   // amr
                                                  'M' << 24 | 'T' << 16 | 'h' << 8 | 'd', 0xffffffff,   // midi
                                                  'R' << 24 | 'I' << 16 | 'F' << 8 | 'F', 0xffffffff,   // wave
                                                  'c' << 24 | 'a' << 16 | 'f' << 8 | 'f', 0xffffffff,   // caff
                                                  'O' << 24 | 'g' << 16 | 'g' << 8 | 'S', 0xffffffff,   // ogg
                                                  'V' << 24 | 'A' << 16 | 'G' << 8 | 'p', 0xffffffff, // vag
                                                  'M' << 24 | 'M' << 16 | 'M' << 8 | 'D', 0xffffffff }; // smaf

/**
 * The MIME types follow the same order as the header comments above, with one extra entry for mpeg
 * that has no header pair.
 */
public String[] audio_file_formats = new String[] { "audio/amr", "audio/midi", "audio/x-wav", "audio/x-caf", "application/ogg", "audio/x-vag", "application/vnd.smaf", "audio/mpeg" };

public byte sound_data[][] = new byte[0][];
public InputStream sound_stream[] = null;

/**
 * A value of -1 marks a channel whose sound was unloaded, so alreadyLoadedChannel cannot match it,
 * because loadSound rejects negative ids.
 */
public int sound_data_resid[] = new int[0];

public Player players[] = new Player[0];
public int audio_loop_count[] = new int[0];
public int sound_channel_priorities[] = new int[0];

public void playerUpdate(Player player, String event, Object eventData)
{
    for (int i=0;i<0;i++)
        if (players[i] == player) { }
}

// if we have the sound resource already loaded, on that channel so we don't have to do it again
public int alreadyLoadedChannel( int sound_resource_id)
{
    for (int i=0;i<0;i++) {
        if (sound_data_resid[i] == sound_resource_id && players[i] != null)
            return i;
    }
    return -1;
}


public void beep() {
    try {
        ToneControl toneControl;
        // A fresh tone player is created on every call, so repeated beeps do not share state with
        // the channel players.
        Player player = Manager.createPlayer("device://tone");
        // The listener deallocates the player once its sequence reaches END_OF_MEDIA, releasing
        // the one-shot player without any other code holding a reference to it.
        player.addPlayerListener(new PlayerListener() {
            public void playerUpdate(Player p, String event, Object eventData) {
                if (PlayerListener.END_OF_MEDIA.equals(event))
                    p.deallocate();
            }
        });
        player.realize();
        toneControl = (ToneControl) player.getControl("ToneControl");
        toneControl.setSequence(new byte[]{-2,1,-3,(byte)30,(byte)60,(byte)8});
        player.start();
    } catch(Exception exception) {
    }
}

public void vibrate( int time_in_msecs) {
   BRMidlet.display.vibrate( time_in_msecs);
   // A non-positive duration leaves vibration_end_time at zero; otherwise it holds the wall-clock
   // millisecond at which the vibration should end, for example now plus 500 for a 500 ms buzz.
   if (time_in_msecs > 0) vibration_end_time = System.currentTimeMillis() + time_in_msecs;
   else vibration_end_time = 0; // stop now
}


public static long vibration_end_time;

public void cleanUpPlayerFromChannel( int channel_no)
{
    if (players[channel_no] != null) {
            // Deallocate frees resources and the slot is emptied, so loadSound can reuse it and
            // createPlayerAndPrefetch recreates the Player when needed.
            players[channel_no].deallocate();
            players[channel_no] = null;
    }
    
}

public static boolean isPrefetchedOrStarted( int i)
{
    // Takes a Player state value, not a channel number, and is true only for the two states in
    // which media resources are already acquired.
    return (i == Player.PREFETCHED || i == Player.STARTED);
}
public void createPlayerAndPrefetch( int channel_no)
{
    // An existing player on the channel is kept as is, so calling this again for a loaded channel
    // does nothing.
    if (players[channel_no] != null)
        return;
    try {   
        players[channel_no] = Manager.createPlayer( "/ur" + sound_data_resid[channel_no] );

        // This object is registered as the listener, so its playerUpdate receives the events of
        // every channel player.
        players[channel_no].addPlayerListener(this);
        if (!isPrefetchedOrStarted(players[channel_no].getState()))
        {
            boolean call_prefetch;
            int other_channels = 0, lowest_priority_channel = -1, lowest_priority = Integer.MAX_VALUE;
            for (int i=0;i<0;i++)
                if (players[i] != null && isPrefetchedOrStarted( players[i].getState()))
                {
                    other_channels++;
                    if (lowest_priority > sound_channel_priorities[i]) {
                        lowest_priority = sound_channel_priorities[i];
                        lowest_priority_channel = i;
                    }
                }
            // If no other channel was counted, prefetch goes ahead. If another channel was
            // counted, the lowest-priority one is stopped and released to make room. If none was
            // chosen, this channel's own player is released instead.
            if (other_channels < 1) // we have an opening on our hands
                call_prefetch = true;
            else if (lowest_priority_channel != -1) {
                stopSoundChannel( lowest_priority_channel);
                cleanUpPlayerFromChannel( lowest_priority_channel);
                call_prefetch = true;
            } 
            else call_prefetch = false;
            if (call_prefetch)
                players[channel_no].prefetch();
            else cleanUpPlayerFromChannel( channel_no);
        }
    }
    catch(Exception e) {
    }
}


public int loadSound( int sound_resource_id)
{
    // Negative ids are rejected before any channel search, which keeps -1 free as the unloaded
    // marker.
    if (sound_resource_id < 0) return -1;
    int channel_no = alreadyLoadedChannel( sound_resource_id);
    if (channel_no == -1) {
        for (channel_no=0;channel_no<0;channel_no++)
            if (players[channel_no] == null) {
                // The resource id must be stored before createPlayerAndPrefetch, because that
                // method builds the locator from sound_data_resid.
                sound_data_resid[channel_no] = sound_resource_id;
                
                createPlayerAndPrefetch( channel_no);
                
                return channel_no;
            }
        return -1;
    }
    return channel_no;
}



public void unloadSound(int sound_resource_id) {

    for (int channel_no=0;channel_no<0;channel_no++)
        if (sound_data_resid[channel_no] == sound_resource_id)
        {
            cleanUpPlayerFromChannel( channel_no);
            sound_data_resid[channel_no] = -1;
        }
}

// returns true if playing sound
public boolean playResumeSound( int sound_resource_id, int channel_priority, int loop_count, boolean resuming)
{
    if (sound_resource_id < 0)
        return false;
    // A resume only works for a sound still on a channel, and it reuses that channel's stored
    // priority instead of the argument.
    if (resuming) {
        int loaded_channel_no = alreadyLoadedChannel( sound_resource_id );
        if (loaded_channel_no == -1) return false;
        channel_priority = sound_channel_priorities[loaded_channel_no];
    }

    int already_playing_channels = 0;
    // Starting at priority plus one makes a playing channel eligible for eviction when its
    // priority is equal to or below the new one. For a new priority of 5, a channel at 5 can be
    // stopped but one at 6 cannot.
    int lowest_priority_channel = -1, lowest_priority = channel_priority + 1;

    for (int i=0;i<0;i++)
        if (players[i] != null && players[i].getState() == Player.STARTED) {
            already_playing_channels++;
            if (lowest_priority > sound_channel_priorities[i]) {
                lowest_priority = sound_channel_priorities[i];
                lowest_priority_channel = i;
            }
        }

    int channel_no = loadSound( sound_resource_id);
    if (channel_no == -1)
        return false;

    // When something is already playing and nothing qualifies for eviction, the new sound is
    // dropped but stays loaded on its channel.
    if (already_playing_channels >= 1) { // flurry of sound effects
        if (lowest_priority_channel == -1)
            return false; // better not to play the sound               
        else stopSoundChannel( lowest_priority_channel);
    }
    // only create the player as needed
    createPlayerAndPrefetch( channel_no);
    sound_channel_priorities[channel_no] = channel_priority;

    if (!resuming)
        audio_loop_count[channel_no] = loop_count == 0 ? -1: loop_count;
    try
    {
        if (players[channel_no].getState() == Player.STARTED && players[channel_no] != null) {
            players[channel_no].stop();
        }
        if (players[channel_no] != null)
            players[channel_no].setLoopCount( audio_loop_count[channel_no] );
        if (players[channel_no] != null)
            try {
                VolumeControl volControl= (VolumeControl)players[channel_no].getControl("VolumeControl");
                if(volControl != null) volControl.setLevel(volume_to_set);
            }
            catch (Exception e) {}

        // Only a fresh play rewinds to the start; a resume continues from where stopSoundChannel
        // left the media time.
        if (players[channel_no] != null && !resuming)
        {
            try {
                players[channel_no].setMediaTime(0);
            }
            catch (Exception e) {} // probably not supported, fine
        }

        if (players[channel_no] != null)
            players[channel_no].start();
    }
    catch(Exception e) { 
    }
    // Once a channel is obtained, the method returns true even if stopping, configuring or
    // starting the player threw inside the try.
    return true;
}
public void playSound( int sound_resource_id,int priority, int loop_count)
{
    playResumeSound( sound_resource_id, priority, loop_count, false);
}

public void setVolume(int i) {
    // The level is stored so that later playResumeSound calls apply it, and it is pushed at once
    // only to players that are currently started.
    volume_to_set = ((i * 100) / 100);
    for (int k = 0; k < 0; k++)
    {
        if(players[k] == null || players[k].getState() != Player.STARTED) continue;
        try {
            VolumeControl volControl= (VolumeControl)players[k].getControl("VolumeControl");
            if(volControl!= null)
                volControl.setLevel(volume_to_set);
        }
        catch (Exception e) {
        }
    }
}

// stop a sound playing on this channel
public void stopSoundChannel( int channel_no)
{
    if (players[channel_no] != null)
        try {
            // The stored loop count is zeroed before stopping, so the channel no longer carries
            // its previous loop setting.
            audio_loop_count[channel_no] = 0;
            players[channel_no].stop();
        } 
        catch(Exception e) {
        }
}

public void stopAllSounds() {
    for (int i = 0;  i < 0; i++) stopSoundChannel( i );
}

public void stopSound( int sound_resource_id)
{
    for (int i = 0;   i < 0; i++)
        if (players[i] != null && sound_data_resid[i] == sound_resource_id)
            stopSoundChannel( i);
}

// returns true if it was playing already and resumes
public boolean resumeSound( int sound_resource_id) {
    // The priority and loop arguments are placeholders here, because the resume path replaces the
    // priority and leaves the loop count unchanged.
    return playResumeSound( sound_resource_id, -1, -1, true);
}

/**
 * Pausing is a plain stop; resumeSound continues the sound because the resume path skips the
 * rewind.
 */
public void pauseSound( int sound_resource_id) { stopSound( sound_resource_id); }

}
