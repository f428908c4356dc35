/*
 * Public string cache kept on disk. getString and putString read and write whole files through
 * DiskCache, which maps keys to files and enforces the size and count limits, while CacheCodec
 * adds and checks an optional expiry header. Instances are shared per directory through a static
 * map, and each new instance's DiskCache starts a background scan of existing files. putString
 * removes the old entry before writing, so the counters drop before the new file is recorded.
 */
package android.hx.cache;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DataCache {

	private DiskCache cache;
	/**
	 * Maps "absolute dir path_pid" to the instance for that directory.
	 */
	private static Map instances = new HashMap();

	private DataCache(File cacheDir, long maxSize, int maxCount) {
		if (!cacheDir.exists()) {
			if (!cacheDir.mkdirs()) {
				throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
			}
		}
		cache = new DiskCache(this, cacheDir, maxSize, maxCount);
	}

	public static DataCache getInstance(Context context) {
		return getNamedInstance(context, "DataCache");
	}

	public static DataCache getNamedInstance(Context context, String cacheName) {
		File cacheDir = new File(context.getCacheDir(), cacheName);
		// Default limits are 50,000,000 bytes and effectively no file-count limit.
		return getInstanceForDir(cacheDir, 50000000l, Integer.MAX_VALUE);
	}

	public static DataCache getInstanceForDir(File cacheDir, long maxSize, int maxCount) {
		// Lookup and insert build the same key, since a File's string form is its path.
		DataCache instance = (DataCache) instances.get(cacheDir.getAbsoluteFile() + processIdSuffix());
		if (instance == null) {
			instance = new DataCache(cacheDir, maxSize, maxCount);
			instances.put(cacheDir.getAbsolutePath() + processIdSuffix(), instance);
		}
		return instance;
	}

	/*
	 * Instances are keyed per process id, so each process keeps its own
	 * instance for a directory.
	 */
	private static String processIdSuffix() {
		return "_" + Process.myPid();
	}

	public String getString(String key) {
		String ret = null;
		// Touching sets the file's time to now, which marks it most recently used for eviction.
		File f = cache.getTouchedFile(key);
		if (f.exists()) {

			BufferedReader reader = null;
			boolean expired = false;
			try {
				reader = new BufferedReader(new FileReader(f));
				String cacheString = "";
				char[] chunk = new char[1024];
				int n;
				// Reads the whole file in 1024-char chunks; the method returns null if the file is
				// missing, expired or unreadable.
				while ((n = reader.read(chunk)) != -1) {
					cacheString += new String(chunk, 0, n);
				}
				if (CacheCodec.isStringExpired(cacheString)) {
					expired = true;
				} else {
					cacheString = CacheCodec.stripHeader(cacheString);
					ret = cacheString;
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// expired entries are deleted once the reader is closed
			if (expired) {
				remove(key);
			}
		}
		return ret;
	}

	public void putString(String key, String dataString) {
		// a rewritten key stops counting its old file first
		remove(key);
		File f = cache.fileForKey(key);
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(f), 1024);
			writer.write(dataString);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Recording happens even if writing failed, so the file's current size is counted and
			// the limits are enforced.
			cache.recordFile(f);
		}

	}

	/**
	 * Stores the string with a header holding the current time and its life time.
	 * 
	 * @param key
	 * @param dataString
	 * @param lifeTimeSecond
	 *            life time in seconds
	 */
	public void putStringWithExpiry(String key, String dataString, int lifeTimeSecond) {
		putString(key, CacheCodec.withHeader(lifeTimeSecond, dataString));
	}

	public boolean remove(String key) {
		return cache.remove(key);
	}
}
