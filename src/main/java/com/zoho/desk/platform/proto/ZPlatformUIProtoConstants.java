/*
 * Defines four protobuf enums (UI state, screen, segment and font weight types), each mapping wire
 * numbers to constants and linking the constants to descriptors in one shared file descriptor.
 * That file descriptor is parsed from serialized data in the static initializer at the bottom,
 * against the wrappers file as its dependency. Each enum's getDescriptor picks its enum type by a
 * fixed position, 0 to 3, from that file descriptor. getValueDescriptor finds a constant's value
 * descriptor by its ordinal, and valueOf(EnumValueDescriptor) indexes VALUES, so constant order
 * must match the order of values in the descriptor. Number lookups go through forNumber, which
 * returns null for any number it does not map.
 */
package com.zoho.desk.platform.proto;

public final class ZPlatformUIProtoConstants {
  /**
   * The body is empty, so calling this with any registry, including null, changes nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is needed: ExtensionRegistry is a subtype of the lite registry, so without it
    // overload resolution would pick this same method and recurse forever; with it, both overloads
    // behave identically.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf enum {@code ZPUIStateType}
   */
  public enum ZPUIStateType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>dataError = 0;</code>
     */
    dataError(0),
    /**
     * <code>networkError = 1;</code>
     */
    networkError(1),
    /**
     * <code>noData = 2;</code>
     */
    noData(2),
    /**
     * <code>load = 3;</code>
     */
    load(3),
    /**
     * UNRECOGNIZED carries -1 and has no _VALUE constant; forNumber never returns it, and it is
     * reached only through valueOf(EnumValueDescriptor) when the descriptor index is -1.
     */
    UNRECOGNIZED(-1),
    /**
     * The lone semicolon ends the constant list so fields and methods can follow in the enum body.
     */
    ;

    /**
     * <code>dataError = 0;</code>
     */
    public static final int dataError_VALUE = 0;
    /**
     * <code>networkError = 1;</code>
     */
    public static final int networkError_VALUE = 1;
    /**
     * <code>noData = 2;</code>
     */
    public static final int noData_VALUE = 2;
    /**
     * <code>load = 3;</code>
     */
    public static final int load_VALUE = 3;


    /**
     * Returns the number given to the constructor, e.g. load gives 3; for UNRECOGNIZED it throws
     * instead of returning -1, so code that writes the number out must handle that constant first.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ZPUIStateType valueOf(int value) {
      // Behaves exactly like forNumber, including returning null for numbers it does not map.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ZPUIStateType forNumber(int value) {
      // Maps numbers through an explicit switch rather than indexing VALUES, so negative or
      // too-large numbers reach default; e.g. 2 yields noData, while 4 or -1 yields null, not
      // UNRECOGNIZED.
      switch (value) {
        case 0: return dataError;
        case 1: return networkError;
        case 2: return noData;
        case 3: return load;
        default: return null;
      }
    }

    /**
     * Returns the single shared map instance held in internalValueMap below.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ZPUIStateType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        ZPUIStateType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ZPUIStateType>() {
            // Each lookup delegates to forNumber, so the map and forNumber always agree, and an
            // unmapped number gives null from both.
            public ZPUIStateType findValueByNumber(int number) {
              return ZPUIStateType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses the ordinal as the index into the descriptor's values; this works because the
      // numbered constants are declared in number order starting at 0, so the ordinal of each
      // equals its number.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 0 in the file descriptor's enum types; the positions used by the four enums here
      // must follow the order in which the descriptor lists them.
      return com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() returns a fresh copy on every call, so the array is built once here; its last
     * element is UNRECOGNIZED, at index 4.
     */
    public static final ZPUIStateType[] VALUES = values();

    public static ZPUIStateType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Compares descriptors by identity, so a value descriptor from any other enum type is
      // rejected.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Index -1 maps to UNRECOGNIZED; any other index is used directly as a VALUES position, so
      // index 1 yields networkError.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Fixed per constant at construction; being public, reading it directly skips the check in
     * getNumber, so UNRECOGNIZED.value reads as -1.
     */
    public final int value;

    /**
     * Enum constructors are implicitly private; each constant passes its wire number here.
     */
    private ZPUIStateType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:ZPUIStateType)
  }

  /**
   * Protobuf enum {@code ZPScreenType}
   */
  public enum ZPScreenType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>list = 0;</code>
     */
    list(0),
    /**
     * <code>grid = 1;</code>
     */
    grid(1),
    /**
     * <code>detail = 2;</code>
     */
    detail(2),
    /**
     * <code>reply = 3;</code>
     */
    reply(3),
    /**
     * <code>editList = 4;</code>
     */
    editList(4),
    /**
     * <code>chat = 5;</code>
     */
    chat(5),
    /**
     * <code>actionSheet = 6;</code>
     */
    actionSheet(6),
    /**
     * <code>alert = 7;</code>
     */
    alert(7),
    /**
     * <code>imagePicker = 8;</code>
     */
    imagePicker(8),
    /**
     * <code>documentPicker = 9;</code>
     */
    documentPicker(9),
    /**
     * <code>liveCameraPicker = 10;</code>
     */
    liveCameraPicker(10),
    /**
     * <code>liveVideoPicker = 11;</code>
     */
    liveVideoPicker(11),
    /**
     * <code>shareActivityPicker = 12;</code>
     */
    shareActivityPicker(12),
    /**
     * <code>audioPreview = 13;</code>
     */
    audioPreview(13),
    /**
     * <code>videoPreview = 14;</code>
     */
    videoPreview(14),
    /**
     * <code>imagePreview = 15;</code>
     */
    imagePreview(15),
    /**
     * <code>documentPreview = 16;</code>
     */
    documentPreview(16),
    /**
     * Follows the seventeen numbered constants, 0 through 16; as in the state enum, it is -1 and
     * only valueOf(EnumValueDescriptor) can return it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>list = 0;</code>
     */
    public static final int list_VALUE = 0;
    /**
     * <code>grid = 1;</code>
     */
    public static final int grid_VALUE = 1;
    /**
     * <code>detail = 2;</code>
     */
    public static final int detail_VALUE = 2;
    /**
     * <code>reply = 3;</code>
     */
    public static final int reply_VALUE = 3;
    /**
     * <code>editList = 4;</code>
     */
    public static final int editList_VALUE = 4;
    /**
     * <code>chat = 5;</code>
     */
    public static final int chat_VALUE = 5;
    /**
     * <code>actionSheet = 6;</code>
     */
    public static final int actionSheet_VALUE = 6;
    /**
     * <code>alert = 7;</code>
     */
    public static final int alert_VALUE = 7;
    /**
     * <code>imagePicker = 8;</code>
     */
    public static final int imagePicker_VALUE = 8;
    /**
     * <code>documentPicker = 9;</code>
     */
    public static final int documentPicker_VALUE = 9;
    /**
     * <code>liveCameraPicker = 10;</code>
     */
    public static final int liveCameraPicker_VALUE = 10;
    /**
     * <code>liveVideoPicker = 11;</code>
     */
    public static final int liveVideoPicker_VALUE = 11;
    /**
     * <code>shareActivityPicker = 12;</code>
     */
    public static final int shareActivityPicker_VALUE = 12;
    /**
     * <code>audioPreview = 13;</code>
     */
    public static final int audioPreview_VALUE = 13;
    /**
     * <code>videoPreview = 14;</code>
     */
    public static final int videoPreview_VALUE = 14;
    /**
     * <code>imagePreview = 15;</code>
     */
    public static final int imagePreview_VALUE = 15;
    /**
     * <code>documentPreview = 16;</code>
     */
    public static final int documentPreview_VALUE = 16;


    /**
     * chat gives 5 and documentPreview gives 16; UNRECOGNIZED throws, so callers must not pass it
     * on as a number.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ZPScreenType valueOf(int value) {
      // Same as forNumber, so 17 or any negative number returns null.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ZPScreenType forNumber(int value) {
      // One case per numbered constant; e.g. 12 yields shareActivityPicker, and 17 falls to
      // default and yields null.
      switch (value) {
        case 0: return list;
        case 1: return grid;
        case 2: return detail;
        case 3: return reply;
        case 4: return editList;
        case 5: return chat;
        case 6: return actionSheet;
        case 7: return alert;
        case 8: return imagePicker;
        case 9: return documentPicker;
        case 10: return liveCameraPicker;
        case 11: return liveVideoPicker;
        case 12: return shareActivityPicker;
        case 13: return audioPreview;
        case 14: return videoPreview;
        case 15: return imagePreview;
        case 16: return documentPreview;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ZPScreenType>
        internalGetValueMap() {
      // The same instance is returned on every call.
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        ZPScreenType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ZPScreenType>() {
            public ZPScreenType findValueByNumber(int number) {
              // Delegating keeps the map in step with forNumber when constants are added, since
              // only the switch has to change.
              return ZPScreenType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // For imagePicker the ordinal is 8, which picks the value at index 8; this matches its
      // number 8 because numbers here run from 0 without gaps in declaration order.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 1, the second enum type in the file descriptor.
      return com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.getDescriptor().getEnumTypes().get(1);
    }

    /**
     * Holds eighteen entries: the seventeen numbered constants followed by UNRECOGNIZED at index
     * 17.
     */
    public static final ZPScreenType[] VALUES = values();

    public static ZPScreenType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // A descriptor belonging to the state, segment or font weight enum fails this identity
      // check.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // The descriptor index is trusted as a VALUES position; e.g. index 9 yields documentPicker.
      return VALUES[desc.getIndex()];
    }

    /**
     * Read through getNumber when UNRECOGNIZED must be rejected; direct reads return -1 for it.
     */
    public final int value;

    private ZPScreenType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:ZPScreenType)
  }

  /**
   * Protobuf enum {@code ZPSegmentType}
   */
  public enum ZPSegmentType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>topNavigationBar = 0;</code>
     */
    topNavigationBar(0),
    /**
     * <code>bottomNavigationBar = 1;</code>
     */
    bottomNavigationBar(1),
    /**
     * <code>listHeader = 2;</code>
     */
    listHeader(2),
    /**
     * <code>listFooter = 3;</code>
     */
    listFooter(3),
    /**
     * <code>sectionHeader = 4;</code>
     */
    sectionHeader(4),
    /**
     * <code>sectionFooter = 5;</code>
     */
    sectionFooter(5),
    /**
     * <code>listItem = 6;</code>
     */
    listItem(6),
    /**
     * <code>container = 7;</code>
     */
    container(7),
    /**
     * <code>search = 8;</code>
     */
    search(8),
    /**
     * <code>keyboardAccessoryView = 9;</code>
     */
    keyboardAccessoryView(9),
    /**
     * <code>collapsingHeader = 10;</code>
     */
    collapsingHeader(10),
    /**
     * <code>floatingHeader = 11;</code>
     */
    floatingHeader(11),
    /**
     * Follows the twelve numbered constants, 0 through 11, and carries -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>topNavigationBar = 0;</code>
     */
    public static final int topNavigationBar_VALUE = 0;
    /**
     * <code>bottomNavigationBar = 1;</code>
     */
    public static final int bottomNavigationBar_VALUE = 1;
    /**
     * <code>listHeader = 2;</code>
     */
    public static final int listHeader_VALUE = 2;
    /**
     * <code>listFooter = 3;</code>
     */
    public static final int listFooter_VALUE = 3;
    /**
     * <code>sectionHeader = 4;</code>
     */
    public static final int sectionHeader_VALUE = 4;
    /**
     * <code>sectionFooter = 5;</code>
     */
    public static final int sectionFooter_VALUE = 5;
    /**
     * <code>listItem = 6;</code>
     */
    public static final int listItem_VALUE = 6;
    /**
     * <code>container = 7;</code>
     */
    public static final int container_VALUE = 7;
    /**
     * <code>search = 8;</code>
     */
    public static final int search_VALUE = 8;
    /**
     * <code>keyboardAccessoryView = 9;</code>
     */
    public static final int keyboardAccessoryView_VALUE = 9;
    /**
     * <code>collapsingHeader = 10;</code>
     */
    public static final int collapsingHeader_VALUE = 10;
    /**
     * <code>floatingHeader = 11;</code>
     */
    public static final int floatingHeader_VALUE = 11;


    /**
     * e.g. search gives 8 and floatingHeader gives 11; UNRECOGNIZED throws
     * IllegalArgumentException.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ZPSegmentType valueOf(int value) {
      // Delegates unchanged; any number outside 0 to 11 returns null.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ZPSegmentType forNumber(int value) {
      // e.g. 9 yields keyboardAccessoryView and 10 yields collapsingHeader; 12 yields null.
      switch (value) {
        case 0: return topNavigationBar;
        case 1: return bottomNavigationBar;
        case 2: return listHeader;
        case 3: return listFooter;
        case 4: return sectionHeader;
        case 5: return sectionFooter;
        case 6: return listItem;
        case 7: return container;
        case 8: return search;
        case 9: return keyboardAccessoryView;
        case 10: return collapsingHeader;
        case 11: return floatingHeader;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ZPSegmentType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookups through this map go to forNumber, so both share the same null result for unmapped
     * numbers.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        ZPSegmentType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ZPSegmentType>() {
            public ZPSegmentType findValueByNumber(int number) {
              return ZPSegmentType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // listItem has ordinal 6 and number 6, so the ordinal lookup and the number agree for every
      // numbered constant here.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 2 in the file descriptor's enum types.
      return com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.getDescriptor().getEnumTypes().get(2);
    }

    /**
     * Thirteen entries, twelve numbered constants then UNRECOGNIZED at index 12.
     */
    public static final ZPSegmentType[] VALUES = values();

    public static ZPSegmentType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Only value descriptors of this segment enum pass; others throw before any indexing.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // e.g. a descriptor index of 6 yields listItem and 0 yields topNavigationBar.
      return VALUES[desc.getIndex()];
    }

    /**
     * Set once in the constructor and never changed.
     */
    public final int value;

    private ZPSegmentType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:ZPSegmentType)
  }

  /**
   * Protobuf enum {@code ZPFontWeightType}
   */
  public enum ZPFontWeightType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>ultraLight = 0;</code>
     */
    ultraLight(0),
    /**
     * <code>thin = 1;</code>
     */
    thin(1),
    /**
     * <code>light = 2;</code>
     */
    light(2),
    /**
     * <code>regular = 3;</code>
     */
    regular(3),
    /**
     * <code>medium = 4;</code>
     */
    medium(4),
    /**
     * <code>semibold = 5;</code>
     */
    semibold(5),
    /**
     * <code>bold = 6;</code>
     */
    bold(6),
    /**
     * <code>heavy = 7;</code>
     */
    heavy(7),
    /**
     * <code>black = 8;</code>
     */
    black(8),
    /**
     * Follows the nine numbered constants, 0 through 8, and carries -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ultraLight = 0;</code>
     */
    public static final int ultraLight_VALUE = 0;
    /**
     * <code>thin = 1;</code>
     */
    public static final int thin_VALUE = 1;
    /**
     * <code>light = 2;</code>
     */
    public static final int light_VALUE = 2;
    /**
     * <code>regular = 3;</code>
     */
    public static final int regular_VALUE = 3;
    /**
     * <code>medium = 4;</code>
     */
    public static final int medium_VALUE = 4;
    /**
     * <code>semibold = 5;</code>
     */
    public static final int semibold_VALUE = 5;
    /**
     * <code>bold = 6;</code>
     */
    public static final int bold_VALUE = 6;
    /**
     * <code>heavy = 7;</code>
     */
    public static final int heavy_VALUE = 7;
    /**
     * <code>black = 8;</code>
     */
    public static final int black_VALUE = 8;


    /**
     * e.g. regular gives 3 and black gives 8; UNRECOGNIZED throws rather than returning -1.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ZPFontWeightType valueOf(int value) {
      // Identical to forNumber; 9 or any negative number returns null.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ZPFontWeightType forNumber(int value) {
      // e.g. 5 yields semibold and 6 yields bold; any number outside 0 to 8 yields null.
      switch (value) {
        case 0: return ultraLight;
        case 1: return thin;
        case 2: return light;
        case 3: return regular;
        case 4: return medium;
        case 5: return semibold;
        case 6: return bold;
        case 7: return heavy;
        case 8: return black;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ZPFontWeightType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        ZPFontWeightType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ZPFontWeightType>() {
            public ZPFontWeightType findValueByNumber(int number) {
              // Delegates to forNumber, so a number that forNumber maps to null gives null here
              // too.
              return ZPFontWeightType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // heavy has ordinal 7 and number 7, so its value descriptor is found at index 7.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 3, the last of the four enum types in the file descriptor.
      return com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.getDescriptor().getEnumTypes().get(3);
    }

    /**
     * Ten entries, the nine numbered constants then UNRECOGNIZED at index 9.
     */
    public static final ZPFontWeightType[] VALUES = values();

    public static ZPFontWeightType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Throws for a value descriptor that belongs to any other enum type.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // e.g. a descriptor index of 4 yields medium.
      return VALUES[desc.getIndex()];
    }

    /**
     * Holds the wire number passed in; -1 for UNRECOGNIZED.
     */
    public final int value;

    private ZPFontWeightType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:ZPFontWeightType)
  }

  /**
   * Each enum's getDescriptor reaches this method; the first such call makes the JVM initialise
   * this outer class, which runs the static block below before the field is read.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once, by the static initializer; it is not final, so it is only certain to be set
   * once that block completes.
   */
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The descriptor is held as serialized data in string literals joined with +, and it is parsed
    // by the protobuf runtime rather than read as text.
    java.lang.String[] descriptorData = {
      "\n\035UIBuilderConstantsProto.proto\032\036google/p" +
      "rotobuf/wrappers.proto*F\n\rZPUIStateType\022\r" +
      "\n\tdataError\020\000\022\020\n\014networkError\020\001\022\n\n\006noDa" +
      "ta\020\002\022\010\n\004load\020\003*\241\002\n\014ZPScreenType\022\010\n\004list" +
      "\020\000\022\010\n\004grid\020\001\022\n\n\006detail\020\002\022\t\n\005reply\020\003\022\014\n\be" +
      "ditList\020\004\022\010\n\004chat\020\005\022\017\n\013actionSheet\020\006\022\t\n" +
      "\005alert\020\007\022\017\n\013imagePicker\020\010\022\022\n\016documentPi" +
      "cker\020\t\022\024\n\020liveCameraPicker\020\n\022\023\n\017liveVid" +
      "eoPicker\020\013\022\027\n\023shareActivityPicker\020\014\022\020\n\f" +
      "audioPreview\020\r\022\020\n\fvideoPreview\020\016\022\020\n\fima" +
      "gePreview\020\017\022\023\n\017documentPreview\020\020*\362\001\n\rZP" +
      "SegmentType\022\024\n\020topNavigationBar\020\000\022\027\n\023bo" +
      "ttomNavigationBar\020\001\022\016\n\nlistHeader\020\002\022\016\n\n" +
      "listFooter\020\003\022\021\n\rsectionHeader\020\004\022\021\n\rsect" +
      "ionFooter\020\005\022\014\n\blistItem\020\006\022\r\n\tcontainer\020\007" +
      "\022\n\n\006search\020\b\022\031\n\025keyboardAccessoryView\020\t\022" +
      "\024\n\020collapsingHeader\020\n\022\022\n\016floatingHeader\020" +
      "\013*~\n\020ZPFontWeightType\022\016\n\nultraLight\020\000\022\010" +
      "\n\004thin\020\001\022\t\n\005light\020\002\022\013\n\007regular\020\003\022\n\n\006med" +
      "ium\020\004\022\014\n\010semibold\020\005\022\010\n\004bold\020\006\022\t\n\005heavy\020" +
      "\007\022\t\n\005black\020\bB9\n\034com.zoho.desk.platform.p" +
      "rotoB\031ZPlatformUIProtoConstantsb\006proto3"
    };
    // Parses the data and links it against the wrappers file descriptor, the one dependency
    // listed; a failure here aborts class initialisation, so every later use of this class fails
    // too.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
