/*
 * Routes audio through a Bluetooth headset: it tracks whether a headset profile connection exists
 * and whether the SCO audio link is up, and starts or stops that link on request. startBluetooth
 * registers a broadcast receiver for headset connection and audio state changes and requests the
 * headset profile proxy. The receiver and profile listener then write the volatile flags that the
 * getters and tryWaitBluetooth read. Start, stop and subscribe requests run as tasks on one
 * HandlerThread, in the order they were posted. startBluetooth must run first: until it does,
 * isBluetoothConnected stays false and tryWaitBluetooth returns at once.
 */
package ru.yandex.speechkit.internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.yandex.browser.ComponentsUsage;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.speechkit.SpeechKit;

/**
 * Used as one shared instance through getInstance.
 */
public class BluetoothConnector
{
    /** Told when the SCO audio link to a headset comes up. */
    public interface BluetoothListener {
        /**
         * Called on the thread that delivers the receiver's broadcasts, for each subscribed
         * listener in subscription order, once per audio-connected event.
         */
        void onBluetoothConnected(@NonNull BluetoothConnector connector);
    }

    /**
     * Polling step for tryWaitBluetooth; with the 2000 ms limit below, the loop checks 21 times
     * and sleeps at most 20 times.
     */
    private static final int BLUETOOTH_CHECK_INTERVAL = 100;
    private static final int BLUETOOTH_WAIT_TIMEOUT = 2000;
    private static final String TAG = "BluetoothConnector";
    /**
     * Raw class value of the first connected headset, set by the profile listener; it stays 0
     * until then, and getBluetoothDeviceClass shows 0 as "UNKNOWN: 0".
     */
    private int bluetoothDeviceClass;
    private String bluetoothDeviceName;
    /**
     * bluetoothStarted makes receiver registration happen once per start/stop pair, and scoStarted
     * does the same for startBluetoothSco/stopBluetoothSco; both are written only inside
     * working-thread tasks.
     */
    private volatile boolean bluetoothStarted = false;
    /**
     * bluetoothConnected and scoConnected hold what broadcasts and the profile proxy report, not
     * what was requested; they are volatile because caller threads, such as the one polling in
     * tryWaitBluetooth, read them.
     */
    private volatile boolean bluetoothConnected = false;
    private volatile boolean scoStarted = false;
    private volatile boolean scoConnected = false;
    @NonNull
    private final List<BluetoothListener> listeners = new ArrayList<>();
    @NonNull
    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            ComponentsUsage.setComponentsUsed();
            String action = intent.getAction();
            if (action == null)
            {
                return;
            }
            // On audio disconnect, the SCO request is also released. Without that, scoStarted
            // would stay true and a later startSCO would skip startBluetoothSco.
            if (action.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED"))
            {
                // 10 = STATE_AUDIO_DISCONNECTED, 12 = STATE_AUDIO_CONNECTED
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 10);
                SKLog.d("BluetoothConnector", "BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED: newState=".concat(scoBluetoothState(state)));
                if (state == 10)
                {
                    stopSCO();
                }
                // Only 12 counts as connected, so a connecting (11) event also clears the flag and
                // puts the audio mode back to normal.
                scoConnected = state == 12;
                // 3 = MODE_IN_COMMUNICATION, 0 = MODE_NORMAL
                int mode = scoConnected ? 3 : 0;
                // setMode is called only when the mode actually differs from the current one.
                if (audioManager.getMode() != mode)
                {
                    audioManager.setMode(mode);
                    SKLog.d("BluetoothConnector", "audioManager.mode set to ".concat(audioManagerModeToString(mode)));
                }
                if (scoConnected)
                {
                    // Listeners hear only about connections; disconnects are reported only through
                    // the flag.
                    for (BluetoothListener listener : listeners)
                    {
                        listener.onBluetoothConnected(BluetoothConnector.this);
                    }
                }
            } else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"))
            {
                // 0 = STATE_DISCONNECTED, 2 = STATE_CONNECTED
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                SKLog.d("BluetoothConnector", "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED: newState=".concat(bluetoothState(state)));
                if (state == 0)
                {
                    stopSCO();
                }
                // Connecting (1) and disconnecting (3) both leave the flag false.
                bluetoothConnected = state == 2;
            }
        }
    };

    @NonNull
    private final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener()
    {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy)
        {
            SKLog.logMethod();
            // The device lookup runs on the working thread. Only the first connected device is
            // recorded; with none connected, nothing changes and bluetoothConnected keeps its last
            // value.
            workingThreadHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    List<BluetoothDevice> connectedDevices = proxy.getConnectedDevices();
                    if (!connectedDevices.isEmpty())
                    {
                        bluetoothConnected = true;
                        BluetoothDevice device = connectedDevices.get(0);
                        bluetoothDeviceClass = device.getBluetoothClass().getDeviceClass();
                        bluetoothDeviceName = device.getName();
                        SKLog.d("BluetoothConnector", "Headset bluetooth profile connected: class: " + getBluetoothDeviceClass() + " name: " + getBluetoothDeviceName());
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(int profile)
        {
            // Only logged; no flag is cleared here.
            SKLog.logMethod();
        }
    };
    /**
     * Looked up once from the shared context; checkAudioManagerRequirements treats null as
     * unsupported.
     */
    private final AudioManager audioManager = (AudioManager) SpeechKit.getInstance().getContext().getSystemService("audio");
    @NonNull
    private final HandlerThread workingThread = new HandlerThread("BluetoothConnector.WorkingHandlerThread");
    @NonNull
    private final Handler workingThreadHandler;

    /**
     * The argument is ignored; it only delegates to the private constructor.
     */
    public BluetoothConnector(int unused)
    {
        this();
    }

    private BluetoothConnector()
    {
        // The thread has to be started before getLooper is called, because an unstarted thread has
        // no looper, and every posted task runs on this looper.
        workingThread.start();
        workingThreadHandler = new Handler(workingThread.getLooper());
    }

    /**
     * Gives readable mode names for logs; values outside -2..3 come out as "UNKNOWN: n".
     */
    private static String audioManagerModeToString(int mode)
    {
        switch (mode)
        {
            case -2:
                return "MODE_INVALID";
            case -1:
                return "MODE_CURRENT";
            case 0:
                return "MODE_NORMAL";
            case 1:
                return "MODE_RINGTONE";
            case 2:
                return "MODE_IN_CALL";
            case 3:
                return "MODE_IN_COMMUNICATION";
            default:
                return "UNKNOWN: " + mode;
        }
    }

    private String bluetoothState(int state)
    {
        switch (state)
        {
            case 0:
                return "STATE_DISCONNECTED";
            case 1:
                return "STATE_CONNECTING";
            case 2:
                return "STATE_CONNECTED";
            case 3:
                return "STATE_DISCONNECTING";
            default:
                return "UNKNOWN " + state;
        }
    }

    /**
     * Audio side of the checks: an AudioManager must exist, SCO must be allowed outside calls, and
     * MODIFY_AUDIO_SETTINGS must be granted. Each failure logs its reason and returns false.
     */
    private boolean checkAudioManagerRequirements()
    {
        if (audioManager == null)
        {
            SKLog.e("BluetoothConnector", "AudioManager is not supported by device");
            return false;
        }
        if (!audioManager.isBluetoothScoAvailableOffCall())
        {
            SKLog.e("BluetoothConnector", "bluetoothScoAvailableOffCall() returns false");
            return false;
        }
        if (!hasModifyAudioSettingsPermission())
        {
            SKLog.e("BluetoothConnector", "Modify audio settings permission not granted");
            return false;
        }
        return true;
    }

    /**
     * Bluetooth side of the checks: the BLUETOOTH permission and an enabled default adapter.
     */
    private boolean checkBluetoothRequirements()
    {
        if (!hasBluetoothPermission())
        {
            SKLog.e("BluetoothConnector", "Bluetooth permission not granted");
            return false;
        }
        if (!isBluetoothEnabled())
        {
            SKLog.e("BluetoothConnector", "Bluetooth is not enabled");
            return false;
        }
        return true;
    }

    private boolean checkRequirements()
    {
        // The && short-circuits, so the audio checks and their logs are skipped when Bluetooth
        // fails. Every public start and stop method is gated on this, so if it fails, for example
        // when Bluetooth is switched off, those calls leave the receiver and SCO state as they
        // are.
        return checkBluetoothRequirements() && checkAudioManagerRequirements();
    }

    /**
     * Maps a device class value to a name for logs and getBluetoothDeviceClass; unlisted values,
     * including the initial 0, give "UNKNOWN: n".
     */
    private static String deviceClassToString(int deviceClass)
    {
        switch (deviceClass)
        {
            case 256:
                return "COMPUTER_UNCATEGORIZED";
            case 260:
                return "COMPUTER_DESKTOP";
            case 264:
                return "COMPUTER_SERVER";
            case 268:
                return "COMPUTER_LAPTOP";
            case 272:
                return "COMPUTER_HANDHELD_PC_PDA";
            case 276:
                return "COMPUTER_PALM_SIZE_PC_PDA";
            case 280:
                return "COMPUTER_WEARABLE";
            case 512:
                return "PHONE_UNCATEGORIZED";
            case 516:
                return "PHONE_CELLULAR";
            case 520:
                return "PHONE_CORDLESS";
            case 524:
                return "PHONE_SMART";
            case 528:
                return "PHONE_MODEM_OR_GATEWAY";
            case 532:
                return "PHONE_ISDN";
            case 1024:
                return "AUDIO_VIDEO_UNCATEGORIZED";
            case 1028:
                return "AUDIO_VIDEO_WEARABLE_HEADSET";
            case 1032:
                return "AUDIO_VIDEO_HANDSFREE";
            case 1040:
                return "AUDIO_VIDEO_MICROPHONE";
            case 1044:
                return "AUDIO_VIDEO_LOUDSPEAKER";
            case 1048:
                return "AUDIO_VIDEO_HEADPHONES";
            case 1052:
                return "AUDIO_VIDEO_PORTABLE_AUDIO";
            case 1056:
                return "AUDIO_VIDEO_CAR_AUDIO";
            case 1060:
                return "AUDIO_VIDEO_SET_TOP_BOX";
            case 1064:
                return "AUDIO_VIDEO_HIFI_AUDIO";
            case 1068:
                return "AUDIO_VIDEO_VCR";
            case 1072:
                return "AUDIO_VIDEO_VIDEO_CAMERA";
            case 1076:
                return "AUDIO_VIDEO_CAMCORDER";
            case 1080:
                return "AUDIO_VIDEO_VIDEO_MONITOR";
            case 1084:
                return "AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER";
            case 1088:
                return "AUDIO_VIDEO_VIDEO_CONFERENCING";
            case 1096:
                return "AUDIO_VIDEO_VIDEO_GAMING_TOY";
            case 1792:
                return "WEARABLE_UNCATEGORIZED";
            case 1796:
                return "WEARABLE_WRIST_WATCH";
            case 1800:
                return "WEARABLE_PAGER";
            case 1804:
                return "WEARABLE_JACKET";
            case 1808:
                return "WEARABLE_HELMET";
            case 1812:
                return "WEARABLE_GLASSES";
            case 2048:
                return "TOY_UNCATEGORIZED";
            case 2052:
                return "TOY_ROBOT";
            case 2056:
                return "TOY_VEHICLE";
            case 2060:
                return "TOY_DOLL_ACTION_FIGURE";
            case 2064:
                return "TOY_CONTROLLER";
            case 2068:
                return "TOY_GAME";
            case 2304:
                return "HEALTH_UNCATEGORIZED";
            case 2308:
                return "HEALTH_BLOOD_PRESSURE";
            case 2312:
                return "HEALTH_THERMOMETER";
            case 2316:
                return "HEALTH_WEIGHING";
            case 2320:
                return "HEALTH_GLUCOSE";
            case 2324:
                return "HEALTH_PULSE_OXIMETER";
            case 2328:
                return "HEALTH_PULSE_RATE";
            case 2332:
                return "HEALTH_DATA_DISPLAY";
            default:
                return "UNKNOWN: " + deviceClass;
        }
    }

    /**
     * The instance is built, and its working thread started, when InstanceHolder is first
     * initialized, which is on the first call.
     */
    public static BluetoothConnector getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    private boolean hasBluetoothPermission()
    {
        return hasPermission("android.permission.BLUETOOTH");
    }

    private boolean hasModifyAudioSettingsPermission()
    {
        return hasPermission("android.permission.MODIFY_AUDIO_SETTINGS");
    }

    private boolean hasPermission(@NonNull String permission)
    {
        // 0 = PackageManager.PERMISSION_GRANTED
        return SpeechKit.getInstance().getContext().checkCallingOrSelfPermission(permission) == 0;
    }

    private boolean isBluetoothEnabled()
    {
        // A null adapter means the device has no Bluetooth, and that counts as not enabled.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        return defaultAdapter != null && defaultAdapter.isEnabled();
    }

    private String scoBluetoothState(int state)
    {
        switch (state)
        {
            case 10:
                return "STATE_AUDIO_DISCONNECTED";
            case 11:
                return "STATE_AUDIO_CONNECTING";
            case 12:
                return "STATE_AUDIO_CONNECTED";
            default:
                return "UNKNOWN " + state;
        }
    }

    public String getBluetoothDeviceClass()
    {
        // Returns the readable name, not the raw value.
        return deviceClassToString(bluetoothDeviceClass);
    }

    public String getBluetoothDeviceName()
    {
        // Null until the profile listener has found a connected device.
        return bluetoothDeviceName;
    }

    public boolean isBluetoothConnected()
    {
        return bluetoothConnected;
    }

    public boolean isScoConnected()
    {
        return scoConnected;
    }

    /**
     * Requirements are checked when the task runs on the working thread. Until stopBluetooth
     * clears the flag, repeated calls register the receiver and request the proxy only once.
     */
    public void startBluetooth()
    {
        SKLog.logMethod();
        workingThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (checkRequirements() && !bluetoothStarted)
                {
                    bluetoothStarted = true;
                    IntentFilter intentfilter = new IntentFilter();
                    intentfilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                    intentfilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                    SpeechKit.getInstance().getContext().registerReceiver(receiver, intentfilter);
                    // The proxy arrives later in profileListener, which fills in the device
                    // details and bluetoothConnected.
                    BluetoothAdapter.getDefaultAdapter().getProfileProxy(SpeechKit.getInstance().getContext(), profileListener, BluetoothProfile.HEADSET);
                }
            }
        });
    }

    /**
     * Requirements are checked on the caller's thread before the task is posted. Success is
     * reported later by the audio-state broadcast, not by this method.
     */
    public void startSCO()
    {
        SKLog.logMethod();
        if (!checkRequirements())
        {
            return;
        }
        workingThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!scoStarted)
                {
                    try
                    {
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        // Set only after both calls return; if either throws NullPointerException,
                        // the flag stays false and the next startSCO tries again.
                        scoStarted = true;
                        SKLog.d("BluetoothConnector", "startBluetoothSco() called");
                    }
                    catch (NullPointerException nullpointerexception)
                    {
                    }
                }
            }
        });
    }

    /**
     * stopSCO posts its task before the unregister task, so SCO is released first.
     * bluetoothConnected and scoConnected keep their last values, since only broadcasts and the
     * profile listener write them.
     */
    public void stopBluetooth()
    {
        SKLog.logMethod();
        if (!checkRequirements())
        {
            return;
        }
        stopSCO();
        workingThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // unregisterReceiver throws for a receiver that is not registered, so the flag
                // guards the call.
                if (bluetoothStarted)
                {
                    bluetoothStarted = false;
                    SpeechKit.getInstance().getContext().unregisterReceiver(receiver);
                }
            }
        });
    }

    /**
     * The receiver also calls this on every disconnect event, so it must tolerate SCO that was
     * never started; the scoStarted check makes it do nothing then.
     */
    public void stopSCO()
    {
        SKLog.logMethod();
        if (!checkRequirements())
        {
            return;
        }
        workingThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (scoStarted)
                {
                    try
                    {
                        audioManager.stopBluetoothSco();
                        audioManager.setBluetoothScoOn(false);
                        scoStarted = false;
                    }
                    catch (NullPointerException nullpointerexception)
                    {
                    }
                }
            }
        });
    }

    /**
     * The listener is added asynchronously, so a broadcast handled before this task runs does not
     * reach it. A second subscription of the same listener is logged and ignored.
     */
    public void subscribe(@NonNull BluetoothListener listener)
    {
        SKLog.logMethod();
        workingThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listeners.contains(listener))
                {
                    SKLog.e("Trying to subscribe already subscribed listener");
                    return;
                }
                listeners.add(listener);
            }
        });
    }

    /**
     * Blocks the calling thread for about 2 s at most, checking scoConnected every 100 ms. It
     * returns at once if the requirements fail or no headset is connected, and returns silently on
     * timeout, so callers must check isScoConnected afterwards. For example, if SCO connects after
     * 350 ms, the checks at 0, 100, 200 and 300 fail and the check at about 400 returns. An
     * interrupt during sleep propagates as InterruptedException.
     */
    public void tryWaitBluetooth() throws InterruptedException
    {
        SKLog.logMethod();
        if (!checkRequirements() || !isBluetoothConnected())
        {
            return;
        }
        if (!isScoConnected())
        {
            // startSCO only posts the request; the loop then waits for the audio-state broadcast
            // to set scoConnected.
            startSCO();
        }
        // Poll until SCO is connected or the wait timeout elapses
        int duration = 0;
        while (duration <= BLUETOOTH_WAIT_TIMEOUT)
        {
            SKLog.d("BluetoothConnector", "duration=" + duration);
            if (isScoConnected())
            {
                return;
            }
            duration += BLUETOOTH_CHECK_INTERVAL;
            if (duration <= BLUETOOTH_WAIT_TIMEOUT)
            {
                Thread.sleep(BLUETOOTH_CHECK_INTERVAL);
            }
        }
    }

    /**
     * Posted like subscribe; removing a listener that is not subscribed has no effect.
     */
    public void unsubscribe(@NonNull BluetoothListener listener)
    {
        SKLog.logMethod();
        workingThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listeners.remove(listener);
            }
        });
    }

    /**
     * Initialized on the first getInstance call, which creates the single shared connector.
     */
    public static final class InstanceHolder
    {
        static final BluetoothConnector INSTANCE = new BluetoothConnector(0);

        private InstanceHolder()
        {
        }
    }
}
