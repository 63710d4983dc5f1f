package com.jalrivo.movement;

public class UnitTranscoder<Z> extends com.bumptech.glide.load.resource.transcode.UnitTranscoder<Z> {
}
