/*
 * Helpers for Nearby Setup that fall into four independent groups. Converters map between
 * parcelable Wi‑Fi types and local config and status objects, and other helpers build Android
 * WifiConfiguration objects for open, WEP and PSK networks. Task helpers wrap Executors and block
 * until a task finishes. License helpers find entries via getLicenseMetadata or
 * loadLicenseMetadata, then parseLicenseMetadata; getLicenseText uses an entry's offset, length
 * and jar path, and both readers funnel into readStreamText. Analytics logging needs the shared
 * analytics field set by initAnalytics or setCurrentScreen before logEvent runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class NearbySetupUtils {
  /**
   * Copies each field of the update into a fresh status; the update's ssid is stored in the
   * status's message field.
   */
  public static WifiConnectionStatus toConnectionStatus(
      ParcelableWifiNetworkConnectionStatusUpdate connectionStatusUpdate) {
    WifiConnectionStatusBuilder builder = new WifiConnectionStatusBuilder();

    builder.status.connected = connectionStatusUpdate.connected;
    builder.status.enabled = connectionStatusUpdate.wifiEnabled;
    builder.status.message = connectionStatusUpdate.ssid;
    builder.status.status = connectionStatusUpdate.statusCode;

    return builder.status;
  }

  /**
   * The signal level, frequency and hidden flag are written straight onto builder.network because
   * the builder has no setters for them.
   */
  public static WifiNetworkConfig toWifiNetworkConfig(ParcelableWifiNetwork wifiNetwork) {
    WifiNetworkBuilder builder = new WifiNetworkBuilder().setSsid(wifiNetwork.ssid);
    builder.network.signalLevel = wifiNetwork.signalLevel;
    builder.network.frequency = wifiNetwork.frequency;
    builder.network.hidden = wifiNetwork.hidden;

    // Auth type passes through toNetworkAuthType, so any value outside 1 to 3 arrives as 0.
    return builder.setAuthType(toNetworkAuthType(wifiNetwork.authType))
        .setSaved(wifiNetwork.saved)
        .network;
  }

  /**
   * Keeps input order; an empty array gives an empty list.
   */
  public static List<WifiNetworkConfig> toWifiNetworkConfigList(ParcelableWifiNetwork[] networks) {
    List<WifiNetworkConfig> list = new ArrayList<WifiNetworkConfig>();
    for (ParcelableWifiNetwork network : networks) {
      list.add(toWifiNetworkConfig(network));
    }
    return list;
  }

  /** Converts {@link WifiNetworkConfig} to {@link ParcelableWifiNetwork}. */
  public static ParcelableWifiNetwork toParcelableWifiNetwork(WifiNetworkConfig wifiNetworkInfo) {
    // Auth type is mapped by toParcelableAuthType, so values outside 1 to 3 are sent as 0.
    return new ParcelableWifiNetworkBuilder()
        .setSsid(wifiNetworkInfo.ssid)
        .setSignalLevel(wifiNetworkInfo.signalLevel)
        .setFrequency(wifiNetworkInfo.frequency)
        .setHidden(wifiNetworkInfo.hidden)
        .setAuthType(toParcelableAuthType(wifiNetworkInfo.authType))
        .setSaved(wifiNetworkInfo.saved)
        .network;
  }

  /**
   * Maps 1, 2 and 3 to themselves and every other value to 0, so 7 or -1 both become 0.
   */
  public static int toNetworkAuthType(int parcelableAuthType) {
    switch (parcelableAuthType) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      default:
        return 0;
    }
  }

  /**
   * Same mapping as toNetworkAuthType, so a round trip keeps 0 to 3 and collapses anything else to
   * 0.
   */
  public static int toParcelableAuthType(int networkAuthType) {
    switch (networkAuthType) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      default:
        return 0;
    }
  }

  public static WifiNetworkConnector createWifiNetworkConnector(Context context) {
    return new WifiNetworkConnector(context);
  }

  /**
   * WifiConfiguration takes SSIDs and ASCII keys wrapped in double quotes, so home becomes "home";
   * null is rejected.
   */
  public static String quote(String s) {
    Checks.checkNotNull(s);
    return "\"" + s + "\"";
  }

  /**
   * For example "home" with quotes becomes home, while an unquoted string is returned as is.
   */
  public static String unquote(String s) {
    if (isQuoted(s)) {
      return s.substring(1, s.length() - 1);
    }
    return s;
  }

  public static boolean isQuoted(String s) {
    // A lone quote character has length 1, so it does not count as quoted and unquote leaves it
    // unchanged.
    return Checks.checkNotNull(s).length() >= 2 && s != null && s.startsWith("\"") && s.endsWith("\"");
  }

  public static WifiManager getWifiManager(Context context) {
    Checks.checkNotNull(context);
    return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  /**
   * EAP throws, and PSK and WEP require a non-null password; any other authType, including null,
   * yields an open network.
   */
  public static WifiConfiguration createWifiConfiguration(
      String authType, String ssid, String password, boolean hidden) {
    // Generate our new WifiConfiguration to be added
    WifiConfiguration config;
    if ("EAP".equals(authType)) {
      throw new UnsupportedOperationException("WPA-EAP security type is not supported");
    } else if ("PSK".equals(authType)) {
      config = createWpaConfiguration(ssid, Checks.checkNotNull(password));
    } else if ("WEP".equals(authType)) {
      config = createWepConfiguration(ssid, Checks.checkNotNull(password));
    } else {
      config = createOpenConfiguration(ssid);
    }

    // The hidden flag is applied after the type-specific setup, so it holds for every branch.
    config.hiddenSSID = hidden;

    return config;
  }

  public static WifiConfiguration createWpaConfiguration(String ssid, String password) {
    WifiConfiguration config = createBaseConfiguration(ssid);
    // The key is stored quoted, which makes it an ASCII passphrase rather than a hex key, and both
    // TKIP and CCMP group ciphers are allowed.
    config.preSharedKey = NearbySetupUtils.quote(password);
    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
    config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
    config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
    return config;
  }

  public static WifiConfiguration createWepConfiguration(String ssid, String password) {
    WifiConfiguration config = createBaseConfiguration(ssid);
    // The key goes in slot 0 and the transmit index points at that same slot.
    config.wepKeys[0] = NearbySetupUtils.quote(password);
    config.wepTxKeyIndex = 0;
    // Key management is NONE because WEP uses static keys rather than a key exchange.
    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
    config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
    config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
    return config;
  }

  public static WifiConfiguration createOpenConfiguration(String ssid) {
    WifiConfiguration config = createBaseConfiguration(ssid);
    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
    return config;
  }

  public static WifiConfiguration createBaseConfiguration(String ssid) {
    WifiConfiguration config = new WifiConfiguration();
    config.SSID = NearbySetupUtils.quote(ssid);
    return config;
  }

  /**
   * The returned task is already complete, so awaitTask returns without waiting.
   */
  public static <TResult> Task<TResult> taskWithResult(TResult result) {
    TaskImpl<TResult> task = new TaskImpl<>();
    task.setResult(result);
    return task;
  }

  public static <TResult> Task<TResult> taskWithException(Exception exception) {
    TaskImpl<TResult> task = new TaskImpl<>();
    task.setException(exception);
    return task;
  }

  /**
   * Runs the given Callable on the given Executor. Returns a task that completes with the return
   * value of the Callable, or fails with the exception it throws.
   */
  public static <TResult> Task<TResult> runOnExecutor(
      Executor executor, Callable<TResult> callable) {
    Checks.checkNotNull(executor, "Executor must not be null");
    Checks.checkNotNull(callable, "Callback must not be null");

    TaskImpl<TResult> task = new TaskImpl<>();
    // CallableRunnable completes the task with the callable's value or its exception.
    executor.execute(new CallableRunnable(task, callable));
    return task;
  }

  /**
   * Awaits for task and returns the result of the task. If the task is completed, this can return
   * immediately.
   */
  public static <TResult> TResult awaitTask(Task<TResult> task)
      throws InterruptedException, ExecutionException {

    // Blocking here waits on a latch, which must not happen on the main thread.
    Checks.checkNotMainThread("Must not be called on the main application thread");
    Checks.checkNotNull(task, "Task must not be null");

    // Completed tasks skip the latch and go straight to reading the result.
    if (!task.isComplete()) {
      CompletionLatchListener listener = new CompletionLatchListener();
      // The listener is registered for both success and failure, so the latch is released
      // whichever way the task ends.
      registerCallbacks(task, listener);
      listener.latch.await();
    }

    return getTaskResult(task);
  }

  public static <TResult> TResult getTaskResult(Task<TResult> task) throws ExecutionException {
    // A failed task surfaces as an ExecutionException wrapping the task's own exception.
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }

  public static void registerCallbacks(
      Task<?> task, OnFailureListener listener) {
    // The listener must also implement OnSuccessListener, or this cast throws; the direct executor
    // runs both callbacks on whichever thread completes the task.
    task.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, (OnSuccessListener) listener);
    task.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, listener);
  }

  /** Creates a new instance of CrashConfig. */
  public static CrashConfig createCrashConfig() {
    return new CrashConfig();
  }

  /** Creates a new instance of FirebaseCrashInitializer. */
  public static FirebaseCrashInitializer createCrashInitializer() {
    return new FirebaseCrashInitializer();
  }

  /** Creates a new instance of FirebaseOptionsLoader. */
  public static FirebaseOptionsLoader createOptionsLoader() {
    return new ResourceOptionsLoader();
  }

  /** Creates a new instance of CrashDataCollector. */
  public static CrashCollectionToggle createCrashCollectionToggle() {
    return new CrashDataCollector();
  }

  /** Returns {@link CrashDataCollector} downcast from a {@link CrashCollectionToggle}. */
  public static CrashDataCollector getInternalInstance(CrashCollectionToggle interfaceInstance) {
    // Only a CrashDataCollector can be returned; any other implementation throws.
    if (interfaceInstance instanceof CrashDataCollector) {
      return (CrashDataCollector) interfaceInstance;
    } else {
      throw new FirebaseCrashException("Unable to get internal instance of GcoreFirebaseCrash.");
    }
  }

  public static ArrayList<LicenseEntry> getLicenseMetadata(Context context) {
    context = context.getApplicationContext();
    // An empty tag marks entries read from this app's raw resources; offset 0 with length -1 reads
    // the whole file.
    String tag = "";
    long offset = 0;
    int length = -1;

    String metadata = readRawLicense(context, "third_party_license_metadata", offset, length);
    return parseLicenseMetadata(metadata, tag);
  }

  public static ArrayList loadLicenseMetadata(String jar) {
    long offset = 0;
    int length = -1;

    String text =
        readLicenseFromJar(
            "res/raw/third_party_license_metadata", jar, offset, length);

    // A jar without the metadata entry gives an empty list rather than an error.
    if (text != null) {
      // Metadata is stored with the tag being the path to the jar, so reuse the argument.
      return parseLicenseMetadata(text, jar);
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * Each line reads as offset:length name, so "0:120 Foo" gives offset 0, length 120 and name Foo,
   * with the tag attached to every entry.
   */
  public static ArrayList<LicenseEntry> parseLicenseMetadata(String metadata, String tag) {
    String[] lines = metadata.split("\n");
    ArrayList<LicenseEntry> records = new ArrayList<>(lines.length);
    for (String line : lines) {
      // Each line is <offset>:<length> <name>.
      // A space separates the position of the license text from its name.
      int separator = line.indexOf(' ');
      String[] metadataParts = line.substring(0, separator).split(":");
      // Both position parts are required, and the space must come after at least one character.
      boolean wellFormed = metadataParts.length == 2 && separator > 0;
      String lineText = String.valueOf(line);
      Checks.checkState(
          wellFormed,
          lineText.length() != 0
              ? "Invalid license meta-data line:\n".concat(lineText)
              : new String("Invalid license meta-data line:\n"));
      // Non-numeric parts make these parses throw NumberFormatException.
      long offset = Long.parseLong(metadataParts[0]);
      int length = Integer.parseInt(metadataParts[1]);
      String name = line.substring(separator + 1);
      records.add(new LicenseEntry(name, offset, length, tag));
    }
    // Sorted by LicenseEntry's natural ordering.
    Collections.sort(records);
    return records;
  }

  public static String getLicenseText(Context context, LicenseEntry metadata) {
    long offset = metadata.offset;
    int length = metadata.length;
    String tag = metadata.jarPath;
    // An empty jar path reads from raw resources; otherwise the jar named by the path is opened.
    String full =
        tag.isEmpty()
            ? readRawLicense(context, "third_party_licenses", offset, length)
            : readLicenseFromJar("res/raw/third_party_licenses", tag, offset, length);
    // Only the jar reader returns null, which happens when the jar lacks the licenses entry.
    if (full == null) {
      throw new RuntimeException(tag + " does not contain res/raw/third_party_licenses");
    }
    return full;
  }

  public static String readRawLicense(Context context, String name, long seek, int limit) {
    Resources resources = context.getApplicationContext().getResources();
    // Look the raw resource up in this app's own resource package.
    int resourceId =
        resources.getIdentifier(
            name, "raw", resources.getResourcePackageName(R.id.resources_package));
    InputStream input =
        resources.openRawResource(resourceId);
    return readStreamText(input, seek, limit);
  }

  /**
   * path is the entry inside the jar and file is the jar's location; a missing entry returns null.
   */
  public static String readLicenseFromJar(String path, String file, long seek, int limit) {
    JarFile jar = null;
    try {
      jar = new JarFile(file);
      JarEntry entry = jar.getJarEntry(path);
      if (entry == null) {
        return null;
      }
      InputStream input = jar.getInputStream(entry);
      return readStreamText(input, seek, limit);
    } catch (IOException e) {
      throw new RuntimeException("Failed to read license text.", e);
    } finally {
      // The jar is closed on every path, and errors while closing are ignored so they cannot
      // replace the result.
      try {
        if (jar != null) {
          jar.close();
        }
      } catch (IOException e) {
      }
    }
  }

  public static String readStreamText(InputStream input, long seek, int limit) {
    int BUF_MAX = 1024;
    byte[] buf = new byte[BUF_MAX];
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      // Skips to the license's offset before reading.
      input.skip(seek);
      // A limit of zero or less means reading to the end of the stream.
      int bytesRemaining = limit > 0 ? limit : Integer.MAX_VALUE;
      int read;
      // Reads in chunks of at most 1024 bytes, so a limit of 2500 reads 1024, 1024 and then 452
      // before stopping.
      while (bytesRemaining > 0
          && -1 != (read = input.read(buf, 0, Math.min(bytesRemaining, BUF_MAX)))) {
        stream.write(buf, 0, read);
        bytesRemaining -= read;
      }
      input.close();
    } catch (IOException e) {
      throw new RuntimeException("Failed to read license or metadata text.", e);
    }

    try {
      // The collected bytes are decoded as UTF-8.
      return stream.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      // The encoding should always be supported.
      throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", e);
    }
  }

  /**
   * Looked up lazily and volatile so other threads see it; threads that race to set it store the
   * same main thread.
   */
  public static volatile Thread mainThread = null;

  public static boolean isMainThread() {
    if (mainThread == null) {
      mainThread = Looper.getMainLooper().getThread();
    }
    return Thread.currentThread() == mainThread;
  }

  /**
   * Shared by logEvent and setCurrentScreen, and set by initAnalytics or lazily by
   * setCurrentScreen.
   */
  public static FirebaseAnalytics analytics = null;

  public static void initAnalytics(Context context) {
    analytics = FirebaseAnalytics.getInstance(context);
  }

  public static void logEvent(ToolkitEvent event) {
    // Stays 2 when the name fails validation or is valid and allowed but longer than 40
    // characters.
    int errorCode = 2;
    if (analytics == null) {
      throw new IllegalStateException("Please call AnalyticsLogger.init");
    }

    String eventName = event.getEventName();
    Bundle bundle = event.getParameters();
    AppMeasurement appMeasurement = analytics.measurement.appMeasurement;
    if (bundle == null) {
      bundle = new Bundle();
    }
    // Events named _iap bypass name validation.
    if (!"_iap".equals(eventName)) {
      // Validate the event name before logging it.
      MeasurementUtils utils = appMeasurement.service.getUtils();
      if (utils.isValidName("event", eventName)) {
        if (!utils.isAllowed("event", EventNameRules.ALLOWED, eventName)) {
          errorCode = 13;
        } else if (utils.isWithinLength("event", 40, eventName)) {
          errorCode = 0;
        }
      }
      // A rejected event is reported with its name cut to 40 characters plus its original length,
      // and is never logged.
      if (errorCode != 0) {
        String truncated = MeasurementUtils.truncate(eventName, 40, true);
        int length = eventName != null ? eventName.length() : 0;
        appMeasurement.service.getUtils().reportError(errorCode, "_ev", truncated, length);
        return;
      }
    }
    // Logged with the origin "app".
    appMeasurement.service.getEventSink().logEvent("app", eventName, bundle, true, true);
  }

  public static void setCurrentScreen(Activity activity, String screenName, String screenClass) {
    if (analytics == null) {
      analytics = FirebaseAnalytics.getInstance(activity);
    }
    analytics.setCurrentScreen(activity, screenName, screenClass);
  }

  public static String buildEventName(String action, Object... objects) {
    // For example ("Tap Button", "Next Page") gives tap_button_next_page; characters other than
    // letters, digits and underscores are then removed, and the result is cut to 100 characters.
    StringBuilder builder = new StringBuilder(action.toLowerCase(Locale.ENGLISH).trim().replaceAll(" +", "_"));

    for (Object object : objects) {
      String part = object.toString().toLowerCase(Locale.ENGLISH).trim().replaceAll(" +", "_");
      builder.append("_").append(part);
    }
    String eventString = builder.toString().replaceAll("[^A-Za-z0-9_]", "");
    return eventString.substring(0, Math.min(eventString.length(), 100));
  }

  public static String buildEventNameUpper(String action, Object... objects) {
    // The same name as buildEventName, uppercased, such as TAP_BUTTON_NEXT_PAGE.
    return buildEventName(action, objects).toUpperCase(Locale.ENGLISH);
  }
}
