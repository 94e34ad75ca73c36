package app.registry

import com.bumptech.glide.load.Encoder

/** One registered encoder and the data class it encodes (supertypes match too). */
class EncoderEntry(@JvmField val dataClass: Class<*>, @JvmField val encoder: Encoder<*>)
