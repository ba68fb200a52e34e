/* Stand-in for the native libraries App loads (libc++_shared, libmarsxlog): an empty shared
 * library, built twice under those names by tools/prepare.sh, so System.loadLibrary succeeds on
 * the JVM. The Java side of xlog is stubs/com/tencent/mars/xlog. */
void native_stub(void) {}
