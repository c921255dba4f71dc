package com.google.android.things.companion.kitapi.local;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import java.util.List;

import unnamed.TypeToken;

/**
 * Type token that captures the generic type of a List of {@link KitTypeInfo}.
 */
public class KitTypeListToken extends TypeToken<List<KitTypeInfo>> {}
