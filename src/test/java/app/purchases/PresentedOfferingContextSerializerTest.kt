package app.purchases

import app.descriptors.Descriptor
import app.encoding.StructureDecoder
import app.encoding.StructureEncoder
import app.encoding.ValueDecoder
import app.encoding.ValueEncoder
import app.serialization.ValueSerializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PresentedOfferingContextSerializerTest {
    // A JSON format for the test: each structure is an object keyed by element name.
    private class Enc(val parent: JSONObject, val name: String) : ValueEncoder, StructureEncoder {
        val obj = JSONObject()
        override fun beginStructure(d: Descriptor) = also { parent.put(name, obj) }
        override fun encodeString(value: String) { parent.put(name, value) }
        override fun encodeStringElement(d: Descriptor, i: Int, value: String) { obj.put(d.elementName(i), value) }
        override fun encodeIntElement(d: Descriptor, i: Int, value: Int) { obj.put(d.elementName(i), value) }
        override fun encodeNullableElement(d: Descriptor, i: Int, s: ValueSerializer, value: Any?) {
            if (value == null) obj.put(d.elementName(i), JSONObject.NULL) else s.serialize(Enc(obj, d.elementName(i)), value)
        }
        override fun endStructure(d: Descriptor) {}
    }

    private class Dec(val parent: JSONObject, val name: String) : ValueDecoder, StructureDecoder {
        lateinit var obj: JSONObject
        lateinit var keys: Iterator<String>
        override fun beginStructure(d: Descriptor) = also { obj = parent.getJSONObject(name); keys = obj.keys() }
        override fun decodeString(): String = parent.getString(name)
        override fun decodeElementIndex(d: Descriptor): Int {
            if (!keys.hasNext()) return -1
            val key = keys.next()
            return (0 until d.elementCount()).firstOrNull { d.elementName(it) == key } ?: d.elementCount()
        }
        override fun decodeStringElement(d: Descriptor, i: Int): String = obj.getString(d.elementName(i))
        override fun decodeIntElement(d: Descriptor, i: Int) = obj.getInt(d.elementName(i))
        override fun decodeNullableElement(d: Descriptor, i: Int, s: ValueSerializer, previous: Any?) =
            if (obj.isNull(d.elementName(i))) null else s.deserialize(Dec(obj, d.elementName(i)))
        override fun endStructure(d: Descriptor) {}
    }

    private val serializer = PresentedOfferingContextSerializer.INSTANCE

    private fun encode(context: PresentedOfferingContext) =
        JSONObject().also { serializer.serialize(Enc(it, "v"), context) }.getJSONObject("v").toString()

    private fun decode(json: String) =
        serializer.deserialize(Dec(JSONObject().put("v", JSONObject(json)), "v")) as PresentedOfferingContext

    @Test
    fun serializesAndDeserializesWithAndWithoutOptionalParts() {
        val full = encode(PresentedOfferingContext("o", "p", TargetingContext("r", 2)))
        assertEquals("{\"offeringId\":\"o\",\"presentationId\":\"p\",\"targetingContext\":{\"revision\":2,\"ruleId\":\"r\"}}", full)
        val back = decode(full)
        assertEquals("o", back.offeringId)
        assertEquals("p", back.presentationId)
        assertEquals(TargetingContext("r", 2), back.targetingContext)
        assertEquals("{\"offeringId\":\"o\",\"presentationId\":null,\"targetingContext\":null}", encode(PresentedOfferingContext("o", null, null)))
        val bare = decode("{\"targetingContext\":null,\"offeringId\":\"o\"}")
        assertEquals("o", bare.offeringId)
        assertNull(bare.presentationId)
        assertNull(bare.targetingContext)
        assertEquals("", decode("{}").offeringId)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownElementIndexThrows() {
        decode("{\"other\":1}")
    }
}
