/*
 * Packs a target, an integer kind and a payload into one Runnable, so a single class can be posted
 * to executors and handlers for many unrelated jobs. run() switches on kind, casts target and
 * payload to the types that branch expects, and does one job: audio-route hand-off, stream
 * loading, delayed profile setup, gated execution, RTSP message handling, byte writes, job
 * completion, or event, callback and channel-message delivery. The fields are final and set once,
 * so a task keeps no state between runs. Whoever builds a task must pair the kind with matching
 * target and payload types, or the casts throw ClassCastException.
 */
package app.worker;

import app.billing.ChannelHandler;

import bridge.Errors;

import callbacks.Callback;
import callbacks.Reply;

import kotlin.jvm.internal.Intrinsics;

import o5.l_2;
import app.events.EventSink;
import bridge.MessageBridge;

import checks.Check;

import collections.Frame;
import collections.ResponseBuilder;
import collections.RtspHeaders;
import collections.StringList;

import common.Credentials;
import common.MediaPlayerState;

import config.Config;

import control.Client;
import control.Controller;
import control.Gate;

import errors.RtspError;

import listutil.ChannelCodec;

import media.Payload;
import media.SessionId;

import messages.Packet;

import options.OptionsResult;

import parsing.ParseException;

import playback.Registry;
import playback.Request;
import playback.Session;

import handlers.AsyncHandlers;
import profile.DelayedContextTask;

import app.purchases4.PurchasesManager;

import responses.Response;

import results.RtspResult;

import rtsp.Headers;
import rtsp.PendingRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.RtspRange;
import rtsp.RtspUtils;
import rtsp.SdpParser;
import rtsp.UnsupportedTransportError;
import rtsp.Writer;

import streams.Stream;

import support.LineJoiner;
import app.purchases.PluginHandler;

import tasks.RoutedDeviceTask;

import consumers.ValueConsumer;
import util.Strings;

import webview.ChannelInstance;
import webview.InstanceRegistry;
import webview.InstanceStore;
import webview.ResultHolder;

import android.app.job.JobParameters;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import world.awei.icevpn.MainActivity;

public final class ActionTask implements Runnable {
    /**
     * Picks the branch in run(); any value outside 0 to 11 falls into the default channel-message
     * branch.
     */
    public final int kind;
    /**
     * Typed Object because each branch casts it to its own type; kind 4 expects a Controller here
     * and another ActionTask as payload.
     */
    public final Object target;
    public final Object payload;

    /**
     * Arguments come target first, then kind, then payload, which is not the field order, so call
     * sites must keep this order.
     */
    public ActionTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // kind 값에 따라 서로 다른 작업을 실행함
    @Override
    public final void run() {
        switch (this.kind) {

            // case 0 : 라우팅된 장치 정보를 핸들러로 전달
            case 0 : {
                PurchasesManager manager = (PurchasesManager) target;
                // getClass() is used only to throw NullPointerException early when the manager is
                // null.
                manager.getClass();
                AudioDeviceInfo device = ((AudioRouting) payload).getRoutedDevice();
                // A null routed device means nothing is currently routed, so no task is posted to
                // the manager's handler.
                if (device != null) {
                    ((Handler) manager.scope).post(new RoutedDeviceTask(manager, 29, device));
                }
                return;
            }

            // case 1 : 요청 키에 해당하는 스트림 로드
            case 1 : {
                Session session = (Session) target;
                MediaPlayerState previous = session.state;
                Request request = (Request) payload;

                Registry registry = (Registry) previous.source;
                // The request key must already be in the parent's bundles; if it is not,
                // currentActive is null and load() throws NullPointerException.
                Stream currentActive = (Stream) registry.parent.bundles.get(request.key);

                currentActive.load(true);
                return;
            }


            // case 2 : 대기 플래그 해제 후 URI 즉시 로드
            case 2 : {
                Stream stream = (Stream) target;
                // The pending flag is cleared before loadNow runs, so the stream is no longer
                // marked as waiting while the URI loads.
                stream.pending = false;
                stream.loadNow((Uri) payload);
                return;
            }


            // case 3 : 프로파일 설치 작업을 메인 루퍼에 지연 예약
            case 3 : {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                initializer.getClass();
                // On API 28 (P) and later the handler comes from AsyncHandlers; older releases use
                // a plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());

                // 5~6초 사이의 무작위 지연 후 실행
                int jitterMs = new Random().nextInt(Math.max(1000, 1));
                // nextInt(max(1000, 1)) is nextInt(1000), which gives 0 to 999, so a draw of 437
                // posts the task 5437 ms later.
                handler.postDelayed(new DelayedContextTask((Context) payload, 0), jitterMs + 5000);
                return;
            }


            // case 4 : 조건 대기 후 잠금 안에서 작업 실행
            case 4 : {
                Controller controller = (Controller) this.target;
                // Blocks this thread until the controller's condition is opened, so the nested
                // task never runs before that point.
                controller.condition.block();
                Gate gate = controller.gate;
                ActionTask task = (ActionTask) this.payload;

                // The gate is reset and the nested task run inside one lock, so no other holder of
                // gate.lock sees the reset state before the task has finished.
                synchronized (gate.lock) {
                    gate.reset();
                    task.run();
                }
                return;
            }

            // case 5 : 처리 결과를 카운터에 저장
            case 5 : {
                Client client = (Client) this.target;
                AtomicInteger counter = client.counter;
                Config cfg = client.config;
                // The counter holds only the latest result of apply(); earlier values are
                // overwritten, not added up.
                counter.set(client.apply((Packet) this.payload, cfg, 0));
                return;
            }

            // case 6 : RTSP 메시지 처리 - 응답이면 대기 중인 요청과 맞춰 처리, 요청이면 405 응답 전송
            case 6 : {
                RtspResult result = (RtspResult) target;
                StringList input = (StringList) payload;

                RtspClient target = (RtspClient) result.second;

                // A first line that matches the status-line pattern marks an incoming response;
                // anything else is treated as a request from the server.
                if (RtspUtils.statusLinePattern.matcher((CharSequence) input.get(0)).matches()) {
                    // A fresh matcher is made because group(1) needs a matched instance; the
                    // require guards that the second match agrees with the first.
                    Matcher m = RtspUtils.statusLinePattern.matcher((CharSequence) input.get(0));
                    Check.require(m.matches());

                    String statusLine = m.group(1);
                    statusLine.getClass();
                    int status = Integer.parseInt(statusLine);

                    int blankLine = input.indexOf("");
                    Check.require(blankLine > 0);

                    List headerLines = input.subList(1, blankLine);
                    ChannelHandler builder = new ChannelHandler(14);
                    builder.parseHeaders(headerLines);
                    Headers headers = new Headers(builder);

                    LineJoiner codec = new LineJoiner(RtspUtils.lineSeparator, 5);
                    List bodyLines = input.subList(blankLine + 1, input.size());
                    // Body lines are joined back together with the RTSP line separator before the
                    // Response is built.
                    String body = codec.join(bodyLines);

                    Response response = new Response(status, headers, body);
                    headers = (Headers) response.headers;
                    // CSeq is required, because its number is the key that links this response to
                    // the request that is still pending.
                    String cseq = headers.value("CSeq");
                    Check.requireNonNull(cseq);

                    int cseqInt = Integer.parseInt(cseq);

                    PendingRequest pending = (PendingRequest) RtspClient.pending(target).get(cseqInt);

                    // A response whose CSeq has no pending request is dropped without any
                    // callback.
                    if (pending != null) {
                        // The entry is removed before handling, so a repeated response with the
                        // same CSeq finds nothing and is ignored.
                        RtspClient.pending(target).remove(cseqInt);
                        int statusCode = response.number;
                        int method = pending.method;

                        try {
                            switch (statusCode) {
                                case 200: {
                                    // On 200, method codes 1, 3, 7, 8, 9, 11 and 12 need no
                                    // callback; an unknown code throws IllegalStateException,
                                    // which the catch below does not handle.
                                    switch (method) {
                                        case 1: {
                                            break;
                                        }

                                        case 2: {
                                            String bodyStr = (String) response.content;
                                            // The body is parsed by SdpParser and handed to
                                            // onDescribe together with the headers.
                                            RtspResult describeResult = new RtspResult(headers, SdpParser.parse(bodyStr));
                                            result.onDescribe(describeResult);
                                            break;
                                        }

                                        case 3: {
                                            break;
                                        }

                                        case 4: {
                                            String publicHeader = headers.value("Public");
                                            // The Public header lists the methods the server
                                            // supports, and parsePublicHeader turns it into the
                                            // options result.
                                            OptionsResult optionsResult = new OptionsResult(RtspUtils.parsePublicHeader(publicHeader));
                                            result.onOptions(optionsResult);
                                            break;
                                        }

                                        case 5: {
                                            result.onPause();
                                            break;
                                        }

                                        case 6: {
                                            String rangeHeader = headers.value("Range");
                                            RtspRange range = RtspRange.unset;

                                            RtspRange parsedRange;
                                            // With no Range header the play result carries
                                            // RtspRange.unset instead of failing.
                                            if (rangeHeader != null) {
                                                parsedRange = RtspRange.parse(rangeHeader);
                                            } else {
                                                parsedRange = range;
                                            }

                                            Frame parsedRtpInfo;
                                            // A bad or missing RTP-Info header gives an empty list
                                            // instead of an error, so onPlay still runs with the
                                            // parsed range.
                                            try {

                                                String rtpInfoHeader = headers.value("RTP-Info");
                                                if (rtpInfoHeader != null) {
                                                    Uri requestUri = RtspClient.uri(target);
                                                    parsedRtpInfo = RtpInfoParser.parse(requestUri, rtpInfoHeader);
                                                } else {
                                                    parsedRtpInfo = StringList.empty();
                                                }
                                            } catch (ParseException exception) {
                                                parsedRtpInfo = StringList.empty();
                                            }

                                            RtspResult playResult = new RtspResult();
                                            playResult.first = parsedRange;
                                            // Copies the parsed RTP-Info into a new StringList,
                                            // which becomes the play result's second value.
                                            playResult.second = StringList.copyOf(parsedRtpInfo);
                                            result.onPlay(playResult);
                                            break;
                                        }

                                        case 7: {
                                            break;
                                        }

                                        case 8: {
                                            break;
                                        }

                                        case 9: {
                                            break;
                                        }

                                        case 10: {
                                            String sessionHeader = headers.value("Session");
                                            String transportHeader = headers.value("Transport");
                                            // Session and Transport must both be present; if
                                            // either is missing, the ParseException below is
                                            // caught and fails the client.
                                            if (sessionHeader != null && transportHeader != null) {
                                                SessionId parsedSessionId = RtspUtils.parseSessionHeader(sessionHeader);

                                                // Only the parsed session id goes into the setup
                                                // callback; the Transport value is checked for
                                                // presence but not passed on.
                                                ChannelHandler channelInfo = new ChannelHandler(15, parsedSessionId);
                                                result.onSetup(channelInfo);
                                                break;
                                            }

                                            throw ParseException.create("Missing mandatory session or transport header", null);
                                        }

                                        case 11: {
                                            break;
                                        }

                                        case 12: {
                                            break;
                                        }

                                        default:
                                            throw new IllegalStateException();
                                    }
                                    return;
                                }

                                case 301:
                                case 302: {
                                    // A state of -1 is left as it is; any other state goes back to
                                    // 0 before the client restarts at the new location.
                                    if (target.state != -1) {
                                        target.state = 0;
                                    }

                                    String location = headers.value("Location");
                                    // A redirect without Location reports an error to the listener
                                    // and stops; the request URI and credentials stay unchanged.
                                    if (location == null) {
                                        target.listener.onError("Redirection without new location.", null);
                                        return;
                                    }

                                    target.requestUri = Uri.parse(location);
                                    Credentials newCredentials = RtspUtils.parseCredentials(RtspClient.uri(target));
                                    // Credentials taken from the new URI replace the stored ones
                                    // only when the URI carries some; otherwise the old ones are
                                    // kept.
                                    if (newCredentials != null) {
                                        target.credentials = newCredentials;
                                    }

                                    // Restarts the exchange at the new URI with the current
                                    // session id.
                                    RtspClient.sender(target).restart(RtspClient.uri(target), target.sessionId);
                                    return;
                                }

                                case 401: {
                                    // Authentication is retried at most once per client:
                                    // authRetried is set after the first retry, so a second 401
                                    // fails the client.
                                    if (target.credentials != null && !target.authRetried) {
                                        String authHeaderName = Headers.normalize("WWW-Authenticate");
                                        StringList authHeaders = headers.fields.get(authHeaderName);
                                        // An empty WWW-Authenticate list throws ParseException,
                                        // which the catch below turns into a client failure.
                                        if (authHeaders.isEmpty()) {
                                            String msg = "Missing WWW-Authenticate header in a 401 response.";
                                            throw ParseException.create(msg, null);
                                        }

                                        // Each header is parsed in turn; the loop stops at the
                                        // first challenge with scheme 2, and if none has it the
                                        // last parsed challenge is kept.
                                        for(int i = 0; i < authHeaders.size(); ++i) {
                                            target.challenge = RtspUtils.parseChallenge((String) authHeaders.get(i));
                                            if (target.challenge.scheme == 2) {
                                                break;
                                            }
                                        }

                                        // The retry is sent with the challenge just stored on the
                                        // client.
                                        RtspClient.sender(target).retry();
                                        target.authRetried = true;
                                    } else {
                                        // The failure text is the method name, a space and the
                                        // status code.
                                        String reason = RtspUtils.methodName(method) + " " + statusCode;
                                        RtspError error = new RtspError(reason);
                                        RtspClient.fail(target, error);
                                    }
                                    return;
                                }

                                case 461: {
                                    String reason = RtspUtils.methodName(method) + " " + statusCode;
                                    // Reads the Transport header of the request that was sent, not
                                    // of the response, so a pending request without one fails
                                    // requireNonNull.
                                    String selectedTransport = pending.headers.value("Transport");
                                    Check.requireNonNull(selectedTransport);

                                    // Only method 10 with a Transport that does not contain "TCP"
                                    // gets UnsupportedTransportError; with a TCP transport or
                                    // another method it becomes a plain RtspError.
                                    boolean isSetupWithNonTcpTransport = method == 10 && !selectedTransport.contains("TCP");
                                    RtspError error;
                                    if (isSetupWithNonTcpTransport) {
                                        error = new UnsupportedTransportError(reason);
                                    } else {
                                        error = new RtspError(reason);
                                    }

                                    RtspClient.fail(target, error);
                                    return;
                                }

                                default: {
                                    // Every status not handled above fails the client with the
                                    // method name and code, for example a method name followed by
                                    // " 404".
                                    String reason = RtspUtils.methodName(method) + " " + statusCode;
                                    RtspError rtspError = new RtspError(reason);
                                    RtspClient.fail(target, rtspError);
                                    return;
                                }
                            }
                        } catch (ParseException | IllegalArgumentException exception) {
                            // Parse errors and IllegalArgumentException raised while handling the
                            // response fail the client instead of leaving this task.
                            RtspError error = new RtspError(exception);
                            RtspClient.fail(target, error);
                        }
                        return;
                    }
                } else {
                    // A first line that is not a status line must match the request-line pattern,
                    // or Check.require throws.
                    Matcher m = RtspUtils.requestLinePattern.matcher((CharSequence) input.get(0));
                    Check.require(m.matches());

                    String methodStr = m.group(1);
                    methodStr.getClass();
                    // The method and URI are parsed only as checks that throw on bad input; their
                    // values are discarded, since every request gets the same reply.
                    RtspUtils.parseMethod(methodStr);

                    String uriStr = m.group(2);
                    uriStr.getClass();
                    Uri.parse(uriStr);

                    int blankLine = input.indexOf("");
                    Check.require(blankLine > 0);
                    ChannelHandler builder = new ChannelHandler(14);
                    List headerLines = input.subList(1, blankLine);

                    builder.parseHeaders(headerLines);
                    // The request's headers are needed only for the CSeq that the reply must echo.
                    Headers requestHeaders = builder.newBuilder();
                    LineJoiner codec = new LineJoiner(RtspUtils.lineSeparator, 5);
                    List bodyLines = input.subList(blankLine + 1, input.size());
                    codec.join(bodyLines);

                    String cseqString = requestHeaders.value("CSeq");
                    cseqString.getClass();
                    // The CSeq must be present and numeric; a missing one throws
                    // NullPointerException and a non-numeric one NumberFormatException.
                    int cseqInt = Integer.parseInt(cseqString);

                    Response tracker = target.tracker;
                    RtspClient client = (RtspClient) tracker.content;
                    // The reply headers are built from the client's name, its session id and the
                    // request's CSeq.
                    ChannelHandler packetResponse = new ChannelHandler(client.clientName, client.sessionId, cseqInt);
                    // Every server request is answered with 405 and an empty body.
                    Response response = new Response(405, packetResponse.newBuilder(), "");

                    Headers headers = (Headers) response.headers;
                    // A reply without CSeq cannot be matched by the server, so its presence is
                    // required before anything is written.
                    Check.require(headers.value("CSeq") != null);

                    ResponseBuilder responseBuilder = new ResponseBuilder();
                    // Maps the code to its reason phrase for the status line; a code not listed
                    // throws IllegalArgumentException, but here the code is always 405.
                    switch (response.number) {
                        case 200:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 200, "OK"));
                            break;
                        case 301:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 301, "Move Permanently"));
                            break;
                        case 302:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 302, "Move Temporarily"));
                            break;
                        case 400:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 400, "Bad Request"));
                            break;
                        case 401:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 401, "Unauthorized"));
                            break;
                        case 404:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 404, "Not Found"));
                            break;
                        case 405:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                            break;
                        case 454:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 454, "Session Not Found"));
                            break;
                        case 455:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 455, "Method Not Valid In This State"));
                            break;
                        case 456:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 456, "Header Field Not Valid"));
                            break;
                        case 457:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 457, "Invalid Range"));
                            break;
                        case 461:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 461, "Unsupported Transport"));
                            break;
                        case 500:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 500, "Internal Server Error"));
                            break;
                        case 505:
                            responseBuilder.add(Strings.format("%s %s %s", "RTSP/1.0", 505, "RTSP Version Not Supported"));
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }

                    // Each header name can hold several values, and every value becomes its own
                    // "name: value" line.
                    RtspHeaders rtspHeaders = headers.asMultimap();
                    Iterator iterFieldName = rtspHeaders.keys().iterate();
                    build: {
                        while(true) {
                            if (!iterFieldName.hasNext()) {
                                // An empty line ends the headers, then the body follows, and the
                                // whole frame is sent on the client's channel.
                                responseBuilder.add("");
                                responseBuilder.add((String) response.content);
                                Frame response2 = responseBuilder.build();

                                client.channel.send(response2);
                                // Keeps the next sequence number above the server's; with
                                // tracker.number 3 and CSeq 7 it becomes 8, and with CSeq 1 it
                                // stays 3.
                                tracker.number = Math.max(tracker.number, cseqInt + 1);
                                break build;
                            }

                            String fieldName = (String) iterFieldName.next();
                            StringList headerFields = rtspHeaders.get(fieldName);

                            for (int index = 0; index < headerFields.size(); ++index) {
                                String headerField = Strings.format("%s: %s", fieldName, headerFields.get(index));
                                responseBuilder.add(headerField);
                            }
                        }
                    }
                }
                return;
            }

            // case 7 : 출력 스트림에 바이트 배열 쓰기
            case 7 : {
                Writer writer = (Writer)this.target;
                byte[] bytes = (byte[])this.payload;
                // getClass() only makes a null writer throw before the write is attempted.
                writer.getClass();

                // Write failures are caught and not rethrown to the executor; while the channel is
                // open they go to its listener.
                try {
                    writer.output.write(bytes);

                } catch (Exception e) {
                    // Once the channel is closed, a failed write is dropped without notifying the
                    // listener.
                    if (!writer.channel.closed) {
                        RtspResult listener = writer.channel.listener;
                        listener.onSendingFailed(e);
                    }
                }
                return;
            }


            // case 8 : jobFinished()
            case 8 : {
                // Reads the service's static field a before finishing; the value is not used.
                int ignored = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            }


            // case 9 : 이벤트 싱크로 맵 전달
            case 9 : {
                MainActivity activity = (MainActivity) target;
                HashMap data = (HashMap) payload;
                EventSink sink = activity.eventSink;

                // With no event sink attached the map is dropped.
                if (sink != null) {
                    sink.emit(data);
                }
                return;
            }


            // case 10 : 컨슈머에 값 전달
            case 10 : {
                ((ValueConsumer) this.target).accept(this.payload);
                return;
            }


            // case 11 : 콜백에 이벤트 전달
            case 11 : {
                ((Callback) this.target).handle((Payload) this.payload);
                return;
            }


            // default : JavaScriptChannel.postMessage 콜백을 메시지 채널로 전달
            default : {
                // Holder for the reply to the outgoing message; it is passed to the Reply below.
                ResultHolder holder = new ResultHolder(0);
                ChannelInstance instance = (ChannelInstance) this.target;
                InstanceRegistry registry = instance.registry;
                String message = (String) this.payload;

                // Throws NullPointerException naming "messageArg" when the message is null.
                Intrinsics.checkNotNullParameter(message, "messageArg");
                PluginHandler pluginHandler = registry.pluginHandler;
                // The instance must be known to the store, or there is no identifier to send with
                // the message.
                boolean isStored = ((InstanceStore) pluginHandler.cache).contains(instance);

                if (! isStored) {
                    // A missing instance is reported through Errors and nothing is sent.
                    Errors.report("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                } else {
                    l_2 codec = pluginHandler.getChannelHandler();
                    // Messages go to the named postMessage channel using the handler's codec.
                    PurchasesManager messenger = new PurchasesManager((MessageBridge) pluginHandler.owner, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null, 17);
                    // The arguments are sent as a two-item list: the instance and then the message
                    // text.
                    Object arg = ChannelCodec.listOf(instance, message);
                    Reply reply = new Reply(8, holder);
                    messenger.send(arg, reply);
                }
                return;
            }
        }
    }

    /**
     * Fixes kind to 7, so run() writes these bytes through the writer; the frame is not stored.
     */
    public ActionTask(Writer writer, byte[] bytes, Frame frame) {
        this.kind = 7;
        this.target = writer;
        this.payload = bytes;
    }

}
