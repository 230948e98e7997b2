/*
 * Round-trips PresentedOfferingContext through its serializer using a small JSON codec on
 * org.json. Enc and Dec each wrap a parent object and a key. Scalars go straight into the parent,
 * while a structure gets its own object under that key, and nested values recurse through a new
 * Enc or Dec on it. The tests cover key order, explicit nulls, absent keys and an unknown key.
 */
package app.purchases

import app.descriptors.Descriptor as D
import app.encoding.*
import app.serialization.ValueSerializer as S
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test

class PresentedOfferingContextSerializerTest {
    // A JSON format for the test: a structure is an object keyed by element name.
    private class Enc(val parent: JSONObject, val name: String) : ValueEncoder, StructureEncoder {
        val obj = JSONObject()
        /**
         * The child object is attached to the parent on entry, so elements written afterwards
         * still end up in the result.
         */
        override fun beginStructure(d: D) = also { parent.put(name, obj) }
        override fun encodeString(v: String) { parent.put(name, v) }
        override fun encodeStringElement(d: D, i: Int, v: String) { obj.put(d.elementName(i), v) }
        override fun encodeIntElement(d: D, i: Int, v: Int) { obj.put(d.elementName(i), v) }
        override fun encodeNullableElement(d: D, i: Int, s: S, v: Any?) {
            // A null element is written as JSON null. Otherwise the value's own serializer writes
            // it into a child encoder keyed by the element name.
            if (v == null) obj.put(d.elementName(i), JSONObject.NULL) else s.serialize(Enc(obj, d.elementName(i)), v)
        }
        override fun endStructure(d: D) {}
    }

    private class Dec(val parent: JSONObject, val name: String) : ValueDecoder, StructureDecoder {
        /**
         * Both are lazy because a string decoder has no object under its key. keys is fetched once
         * so that decodeElementIndex can walk it one key at a time.
         */
        val obj by lazy { parent.getJSONObject(name) }
        val keys by lazy { obj.keys() }
        override fun beginStructure(d: D) = this
        override fun decodeString(): String = parent.getString(name)
        /**
         * Returns -1 once the keys run out and the matching index for a known element name. An
         * unknown key gives elementCount, which the serializer rejects with IllegalStateException.
         */
        override fun decodeElementIndex(d: D) = if (!keys.hasNext()) -1 else keys.next().let { k ->
            (0 until d.elementCount()).firstOrNull { d.elementName(it) == k } ?: d.elementCount()
        }
        override fun decodeStringElement(d: D, i: Int): String = obj.getString(d.elementName(i))
        override fun decodeIntElement(d: D, i: Int) = obj.getInt(d.elementName(i))
        /**
         * isNull is true both for a JSON null and for an absent key, so both decode to null.
         */
        override fun decodeNullableElement(d: D, i: Int, s: S, previous: Any?) =
            if (obj.isNull(d.elementName(i))) null else s.deserialize(Dec(obj, d.elementName(i)))
        override fun endStructure(d: D) {}
    }

    private val serializer = PresentedOfferingContextSerializer.INSTANCE

    /**
     * The serializer writes under key "v" of a scratch object, and the nested object is returned
     * as text.
     */
    private fun encode(c: PresentedOfferingContext) =
        JSONObject().also { serializer.serialize(Enc(it, "v"), c) }.getJSONObject("v").toString()

    private fun decode(json: String) =
        serializer.deserialize(Dec(JSONObject().put("v", JSONObject(json)), "v")) as PresentedOfferingContext

    @Test
    fun serializesAndDeserializesWithAndWithoutOptionalParts() {
        val full = encode(PresentedOfferingContext("o", "p", TargetingContext("r", 2)))
        // The expected text fixes the key order, with revision written before ruleId inside
        // targetingContext.
        assertEquals("{\"offeringId\":\"o\",\"presentationId\":\"p\",\"targetingContext\":{\"revision\":2,\"ruleId\":\"r\"}}", full)
        val back = decode(full)
        assertEquals(listOf("o", "p", TargetingContext("r", 2)), listOf(back.offeringId, back.presentationId, back.targetingContext))
        // Null optional parts are written as JSON null, not left out.
        assertEquals("{\"offeringId\":\"o\",\"presentationId\":null,\"targetingContext\":null}", encode(PresentedOfferingContext("o", null, null)))
        // Keys may arrive in any order or be missing. An absent presentationId decodes to null.
        val bare = decode("{\"targetingContext\":null,\"offeringId\":\"o\"}")
        assertEquals(listOf("o", null, null), listOf(bare.offeringId, bare.presentationId, bare.targetingContext))
        // With no offeringId key at all, the decoded id is the empty string.
        assertEquals("", decode("{}").offeringId)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownElementIndexThrows() {
        decode("{\"other\":1}")
    }
}
