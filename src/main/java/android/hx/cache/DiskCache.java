/*
 * Tracks files in one directory and keeps them within a byte limit and a file-count limit by
 * deleting the least recently modified ones. The counters and the per-file time map are first
 * filled by a ScanTask thread started from the constructor. After that, recordFile, remove and
 * evictOldest update them. Callers use getTouchedFile on reads and recordFile after writes.
 */
package android.hx.cache;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
	final DataCache owner;

	// base dir, everything lives in this directory
	protected File dir;

	// limits
	private final long maxSize;
	private final int maxCount;

	// counters
	final AtomicLong totalSize;
	final AtomicInteger fileCount;

	// last-modified time of each tracked file
	final Map<File, Long> lastModified;

	DiskCache(DataCache owner, File cacheDir, long maxSize, int maxCount) {
		this.owner = owner;
		// Synchronized because the scan thread and callers write to it concurrently.
		lastModified = Collections.synchronizedMap(new HashMap());
		dir = cacheDir;
		this.maxSize = maxSize;
		this.maxCount = maxCount;

		totalSize = new AtomicLong();
		fileCount = new AtomicInteger();

		scanExistingFiles();
	}

	private void scanExistingFiles() {

		new Thread(new ScanTask(this)).start();
	}

	File getTouchedFile(String key) {
		File f = fileForKey(key);
		Long now = System.currentTimeMillis();
		f.setLastModified(now);
		lastModified.put(f, now);
		return f;
	}

	void recordFile(File f) {
		// file count limit first
		int curcount = fileCount.get();
		// Example: maxCount 3 with 3 counted files evicts one, leaving 2, and the new file then
		// makes 3.
		while (curcount + 1 > maxCount) {
			long bytesdeleted = evictOldest();
			totalSize.addAndGet(-bytesdeleted);
			curcount = fileCount.addAndGet(-1);
		}
		fileCount.addAndGet(1);

		// then byte limit
		long size = fileSize(f);
		long curBytes = totalSize.get();
		// Example: with maxSize 100, 90 bytes counted and a new 20-byte file, oldest files are
		// evicted until at most 80 bytes are counted; f is not in the map after DataCache.remove,
		// so it is not a candidate.
		while (curBytes + size > maxSize && !lastModified.isEmpty()) {
			long bytesdeleted = evictOldest();
			curBytes = totalSize.addAndGet(-bytesdeleted);
		}
		totalSize.addAndGet(size);

		Long now = System.currentTimeMillis();
		f.setLastModified(now);
		lastModified.put(f, now);
	}

	private long evictOldest() {
		if (lastModified.isEmpty()) {
			return 0l;
		}

		Set<Entry<File, Long>> set = lastModified.entrySet();
		File oldest = null;
		Long oldestLastmod = null;
		// Iterating a synchronized map's entry set needs the map's lock held.
		synchronized (lastModified) {
			for (Entry<File, Long> e : set) {
				if (oldest == null) {
					oldest = e.getKey();
					oldestLastmod = e.getValue();
				} else {
					Long lastmod = e.getValue();
					if (lastmod < oldestLastmod) {
						oldestLastmod = lastmod;
						oldest = e.getKey();
					}
				}
			}
		}
		// The size is read before deleting, since a deleted file reports length 0.
		long deletebytes = fileSize(oldest);
		// The entry is dropped if the file is gone, even when this call did not delete it.
		if (oldest.delete() || !oldest.exists()) {
			lastModified.remove(oldest);
		}
		return deletebytes;
	}

	long fileSize(File file) {
		return file.length();
	}

	// maps a key to its file in the cache directory
	File fileForKey(String key) {
		// The file name is the decimal hashCode, which may be negative; keys with equal hash codes
		// share one file.
		return new File(dir, String.valueOf(key.hashCode()));
	}

	final boolean remove(String key) {
		File f = fileForKey(key);
		lastModified.remove(f);
		long size = fileSize(f);
		// Counters change only when a file was actually deleted, so removing a missing key returns
		// false and leaves them as they were.
		if (!f.delete())
			return false;
		totalSize.addAndGet(-size);
		fileCount.addAndGet(-1);
		return true;
	}

}
