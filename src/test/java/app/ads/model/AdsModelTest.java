/*
 * Checks protobuf-lite model classes against hand-built wire bytes. Raw fields are written with
 * CodedOutputStream through wire, parsed into the model types, then read back through accessors or
 * re-serialized. The cases cover unknown fields that must survive a round trip, an enum value the
 * model does not know, server bytes decoded into settings, and builder setters that fill fixed
 * values. They also cover protobuf's rule that a singular message field seen twice on the wire is
 * merged rather than replaced.
 */
package app.ads.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class AdsModelTest {
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    /** The bytes of a message whose fields the given code writes. */
    private static ByteString wire(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes, so without flush the byte array could come out
        // short or empty.
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }

    /**
     * Parses the message's own serialized bytes and requires an equal message, so a value lost in
     * either direction fails the test.
     */
    private static void assertRoundTrip(GeneratedMessageLite message) throws IOException {
        assertEquals(message, message.getParserForType().parseFrom(message.toByteArray()));
    }

    @Test
    public void adRequestAndContainerKeepTheirLocationsUnknownFields() throws IOException {
        // Field 3 with the string "x" is the only content, and re-serializing the parsed Location
        // must give back exactly these bytes.
        byte[] unknown = wire(out -> out.writeString(3, "x")).toByteArray();
        Location target = (Location) Location.parser().parseFrom(unknown);
        assertArrayEquals(unknown, target.toByteArray());

        AdRequestBuilder request = AdRequest.newBuilder();
        request.setTarget(target);
        request.setAdUnitId("unit");
        request.setAdType(2);
        request.setTimestampMs(5);
        request.setExpiresMs(6);
        request.setRequestId("request");
        request.setSessionId("session");
        request.setTestMode();
        request.setSequence(9);
        assertRoundTrip(request.build());

        ContainerBuilder container = (ContainerBuilder) Container.defaultInstance.toBuilder();
        container.setItem(target);
        assertRoundTrip(container.build());
    }

    @Test
    public void adSlotKeepsAnUnknownFormatAsAnUnknownField() throws IOException {
        AdSlotBuilder builder = AdSlot.newBuilder();
        builder.setFormat(2);
        builder.setSlotIndex(5);
        AdSlot slot = (AdSlot) AdSlot.parser().parseFrom(builder.build().toByteArray());
        assertEquals(2, slot.getFormat());

        // Tag 8 is field 1 as a varint holding 7, and tag 16 is field 2 holding 5. Since 7 is not
        // a format the model knows, getFormat reads 1.
        slot = (AdSlot) AdSlot.parser().parseFrom(new byte[] {8, 7, 16, 5});
        assertEquals(1, slot.getFormat());
        // The unrecognized 7 is kept as an unknown field and written after the known fields, so
        // the output order becomes 16, 5, 8, 7.
        assertArrayEquals(new byte[] {16, 5, 8, 7}, slot.toByteArray());
    }

    @Test
    public void adSettingsReadsServerBytes() throws IOException {
        AdSettings settings = AdSettings.parseFrom(wire(out -> {
            out.writeInt32(1, 3);
            out.writeString(2, "title");
            out.writeEnum(6, 1);
            out.writeBool(8, true);
            out.writeInt32(9, 1000);
        }).toByteArray());
        assertEquals(3, settings.getCount());
        assertEquals("title", settings.getTitle());
        assertFalse(settings.hasLabel());
        // Enum field 6 was written as 1 but reads as 2, so getFormat does not return the raw wire
        // number. hasLabel is false because no label field was written.
        assertEquals(2, settings.getFormat());
        assertTrue(settings.isEnabled());
        assertEquals(1000, settings.getTimeoutMs());
    }

    @Test
    public void eventsCarryFixedValuesAndMergeFieldsReadTwice() throws IOException {
        TimeoutBuilder timeout = Timeout.newBuilder();
        timeout.setDefaultTimeout();
        CommandBuilder command = EventData.createBuilder();
        command.setAttachment(timeout);
        command.initKind();
        command.setScoreToOne();
        command.setComebackLabel();
        EventData event = (EventData) command.build();
        assertEquals(300000, event.getAttachment().getTimeout());
        assertEquals(1, event.getKind());
        assertEquals(1.0, event.getScore(), 0);
        assertEquals("event_user_comeback", event.getLabel());

        MetricsBuilder count = Metrics.newBuilder();
        count.setCount(7);
        MetricsBuilder ratio = Metrics.newBuilder();
        ratio.setRatio(0.5);
        ByteString session = wire(out -> {
            out.writeString(1, "label");
            out.writeBool(2, true);
        });
        ByteString other = wire(out -> {
            // Field 3 comes twice, once with only a count and once with only a ratio; the parser
            // merges them, so the second event's start holds both.
            out.writeMessage(3, count.build());
            out.writeMessage(3, ratio.build());
            out.writeBytes(7, session);
        });
        EventList list = EventList.parseFrom(wire(out -> {
            out.writeMessage(1, event);
            // Field 1 is written once as a message and once as raw bytes; both are
            // length-delimited on the wire, so the list reads two events.
            out.writeBytes(1, other);
        }).toByteArray());
        assertEquals(event, list.getItems().get(0));
        EventData second = (EventData) list.getItems().get(1);
        assertEquals(7, second.getStart().getCount());
        assertEquals(0.5, second.getStart().getRatio(), 0);
        assertEquals("label", second.getSessionInfo().getLabel());
        assertTrue(second.getSessionInfo().getEnabled());
    }

    @Test
    public void itemRequestMergesTheBatchesItReads() throws IOException {
        ByteString pair = wire(out -> {
            out.writeString(1, "key");
            out.writeString(2, "value");
            out.writeBool(4, true);
        });
        ByteString first = wire(out -> {
            out.writeBytes(1, pair);
            out.writeBool(3, false);
        });
        ByteString second = wire(out -> {
            out.writeBytes(2, pair);
            out.writeBool(5, true);
        });
        // Both batches go in field 1, so the parsed item is their merge: first adds the pair to
        // items and sets enabled to false, and second adds it to extras and sets urgent.
        ItemRequest request = ItemRequest.parseFrom(wire(out -> {
            out.writeBytes(1, first);
            out.writeBytes(1, second);
        }).toByteArray());
        EventBatch batch = request.getItem();
        assertEquals(1, batch.getItemsCount());
        assertEquals(1, batch.getExtrasCount());
        KeyValue item = (KeyValue) batch.getItems().get(0);
        assertEquals("key", item.getKey());
        assertEquals("value", item.getValue());
        assertTrue(item.getFlag());
        assertTrue(batch.hasEnabled());
        // hasEnabled together with a false getEnabled shows that an explicit false counts as set,
        // while active was never written.
        assertFalse(batch.getEnabled());
        assertFalse(batch.hasActive());
        assertTrue(batch.getUrgent());
        assertRoundTrip(request);
    }
}
