/*
 * A protobuf-lite style message with an optional Config, an int version and a ByteSource payload.
 * A single default instance is built in the static block and registered with the base class. That
 * instance also backs getDefaultInstance, newBuilder and the lazily created parser. dynamicMethod
 * maps an operation index to the object the base class requests: a new instance, a builder, the
 * default instance, the parser or the message info.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoBase2 {

   private static volatile MessageParser PARSER;
   private static final ProtoMessage2 DEFAULT_INSTANCE;

   /**
    * Bit 1 is set once setConfig is called; no other setter touches this mask.
    */
   private int bitmask;

   private Config config;
   private int version;
   private ByteSource payload = ByteSource.EMPTY;

   public static ProtoMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getVersion() {
      return this.version;
   }

   public final Config getConfig() {
      Config config = this.config;
      // A message whose config was never set returns Config's default instance instead of null.
      return config == null ? Config.getDefaultInstance() : config;
   }

   public final ByteSource getPayload() {
      return this.payload;
   }

   public final void setConfig(Config config) {
      this.config = config;
      this.bitmask |= 1;
   }

   public final void setPayload(ByteSource payload) {
      this.payload = payload;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase2 argument) {
      // Indexes 1 and above 6 have no case and fall to the default, which throws
      // NullPointerException via throw null.
      switch(Strings2.toIndex(method)) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo2(defaultInstance, "", objects);
      case 3:
         return new ProtoMessage2();
      case 4:
         return new ProtoMessage2Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking: the volatile read lets later calls skip the lock, and the
         // second read inside the lock makes sure only one parser is ever stored.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized (ProtoMessage2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw null;
      }
   }

   public static ProtoMessage2Builder newBuilder() {
      // Asks the default instance for a builder and casts it to ProtoMessage2Builder.
      return (ProtoMessage2Builder)DEFAULT_INSTANCE.createBuilder();
   }

   static {
      // Runs on class load, so DEFAULT_INSTANCE is set before any accessor or dynamicMethod case
      // can read it.
      ProtoMessage2 message = new ProtoMessage2();
      DEFAULT_INSTANCE = message;
      registerDefaultInstance(ProtoMessage2.class, message);
   }
}
