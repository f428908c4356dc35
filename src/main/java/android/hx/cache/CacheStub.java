/*
 * Empty package-private class with no members.
 */
package android.hx.cache;

class CacheStub {

}
