/*
 * Runs one of eighteen small suspendable two-argument task bodies, chosen by caseId and fed by the
 * receiver and argument fields. invoke always calls create for a fresh instance with the same
 * caseId and argument, then runs invokeSuspend on it once with Unit. For some cases, create also
 * stores the incoming value as the receiver. The branches forward DNS-over-TLS queries, measure
 * HTTP latency and jitter, run the system ping, update a quick-settings tile, write preference
 * keys and push values into UI state holders. Each branch returns either Unit or a computed value
 * such as PingStats, a DNS reply, a PingResult or a boolean.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import sun.misc.Unsafe;

import website.techalbania.generaldns.domain.models.DNSModel;
import website.techalbania.generaldns.services.dns.DNSService;
import website.techalbania.generaldns.services.tile.MyDNSTileService;

/**
 * The branch is fixed by caseId at construction. create, invoke and invokeSuspend must agree on
 * the types each caseId implies, because receiver and argument are cast without checks and a
 * mismatch throws ClassCastException.
 */
public final class DnsSuspendTask extends SuspendLambda implements Function2 {
   public final int caseId;
   public final Object argument;
   /**
    * Left mutable because create assigns it after construction for cases 1, 2, 7, 8, 10, 12, 16
    * and the default branch, where it holds the value passed to create rather than a captured
    * object.
    */
   public Object receiver;

   /**
    * Used for cases whose receiver is filled in later by create; the 2 passed to super matches the
    * two parameters of invoke.
    */
   public DnsSuspendTask(Object argument, Continuation completion, int caseId) {
      super(2, completion);
      this.caseId = caseId;
      this.argument = argument;
   }

   /**
    * Used for cases 0, 3, 4, 5, 6, 9, 11, 13, 14 and 15, which capture their receiver up front and
    * ignore the value handed to create.
    */
   public DnsSuspendTask(Object receiver, Object argument, Continuation completion, int caseId) {
      super(2, completion);
      this.caseId = caseId;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * The casts here make a wrong argument type fail while the task is built, not midway through
    * invokeSuspend. For example, caseId 9 yields a task holding the same DnsForwarder and query
    * bytes, while caseId 16 yields one whose receiver is the value given, later used as a
    * PreferenceWriter.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      int caseId = this.caseId;
      Object argument = this.argument;
      switch (caseId) {
         case 0:
            return new DnsSuspendTask((ColorHolder)this.receiver, (ContentColor)argument, completion, 0);
         case 1:
            DnsSuspendTask task1 = new DnsSuspendTask((DNSService)argument, completion, 1);
            task1.receiver = value;
            return task1;
         case 2:
            DnsSuspendTask task2 = new DnsSuspendTask((DataResult)argument, completion, 2);
            task2.receiver = value;
            return task2;
         case 3:
            return new DnsSuspendTask((SettableState)this.receiver, (SettableState)argument, completion, 3);
         case 4:
            return new DnsSuspendTask((Presenter)this.receiver, (SettableState)argument, completion, 4);
         case 5:
            return new DnsSuspendTask((ShowcaseDataHolder)this.receiver, (ThemeOption)argument, completion, 5);
         case 6:
            return new DnsSuspendTask((ShowcaseDataHolder)this.receiver, (DNSModel)argument, completion, 6);
         case 7:
            DnsSuspendTask task7 = new DnsSuspendTask((DispatchingLambda)argument, completion, 7);
            task7.receiver = value;
            return task7;
         case 8:
            DnsSuspendTask task8 = new DnsSuspendTask((ProbeRequest)argument, completion, 8);
            task8.receiver = value;
            return task8;
         case 9:
            return new DnsSuspendTask((DnsForwarder)this.receiver, (byte[])argument, completion, 9);
         case 10:
            DnsSuspendTask task10 = new DnsSuspendTask((MyDNSTileService)argument, completion, 10);
            task10.receiver = value;
            return task10;
         case 11:
            return new DnsSuspendTask((PingRunner)this.receiver, (String)argument, completion, 11);
         case 12:
            DnsSuspendTask task12 = new DnsSuspendTask((Function2)argument, completion, 12);
            task12.receiver = value;
            return task12;
         case 13:
            return new DnsSuspendTask((SettingsViewModel)this.receiver, (SettableState)argument, completion, 13);
         case 14:
            return new DnsSuspendTask((SettableState)this.receiver, (SpeedTestLimiter)argument, completion, 14);
         case 15:
            return new DnsSuspendTask((SocketPool)this.receiver, (Socket)argument, completion, 15);
         case 16:
            DnsSuspendTask task16 = new DnsSuspendTask((String[])argument, completion, 16);
            task16.receiver = value;
            return task16;
         default:
            // Any caseId outside 0 to 16 lands here and treats the argument as a map of boolean
            // preferences.
            DnsSuspendTask task17 = new DnsSuspendTask((Map)argument, completion, 17);
            task17.receiver = value;
            return task17;
      }
   }

   /**
    * Cases 2, 7, 8, 9, 11 and 12 return what invokeSuspend produced, such as the boolean of case 2
    * or the PingStats of case 8; every other case discards the body's result and returns Unit.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      int caseId = this.caseId;
      Unit unit = Unit.INSTANCE;

      Object result;
      switch (caseId) {
         case 0:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 1:
            result = this.create((VpnCommand)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 2:
            return ((DnsSuspendTask)this.create((DataResult)value, (Continuation)completion)).invokeSuspend(unit);
         case 3:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 4:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 5:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 6:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 7:
            return ((DnsSuspendTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 8:
            return ((DnsSuspendTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 9:
            return ((DnsSuspendTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 10:
            result = this.create((ResultState)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 11:
            return ((DnsSuspendTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 12:
            return ((DnsSuspendTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 13:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 14:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 15:
            result = this.create((CoroutineScope)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         case 16:
            result = this.create((PreferenceWriter)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
         default:
            result = this.create((PreferenceWriter)value, (Continuation)completion);
            ((DnsSuspendTask)result).invokeSuspend(unit);
            return unit;
      }
   }

   /**
    * Every branch first rethrows any failure carried in result via throwOnFailure. Any Throwable
    * escaping a branch is rethrown unchanged through sneakyThrow, so checked exceptions such as
    * IOException are not wrapped.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int caseId = this.caseId;
         switch (caseId) {
            case 0:
               ResultKt.throwOnFailure(result);
               // A null ColorHolder leaves the ContentColor untouched.
               if ((ColorHolder)this.receiver != null) {
                  ((ContentColor)this.argument).addValue(0);
               }

               return Unit.INSTANCE;
            // A disconnect command calls disconnect(false) on the DNSService, and reconnect and
            // no-op commands do nothing here. Any other command type goes to Logger.fail, and the
            // branch returns null instead of Unit.
            case 1: {
               VpnCommand cmd = (VpnCommand)this.receiver;
               ResultKt.throwOnFailure(result);
               if (cmd instanceof DisconnectCommand) {
                  DNSService service = (DNSService)this.argument;
                  int skipReconnectFlag = DNSService.FLAG_SKIP_RECONNECT;
                  service.disconnect(false);
               } else if (!(cmd instanceof ReconnectCommand) && !(cmd instanceof NoopCommand)) {
                  Logger.fail();
                  return null;
               }

               return Unit.INSTANCE;
            }
            // Returns true only when the receiver is a ScanResultEvent whose priority does not
            // exceed the argument's. Priorities 3 against 5 give true, 5 against 3 give false, and
            // a non-ScanResultEvent receiver gives false. Short-circuiting means the argument is
            // cast only after the instanceof check passes.
            case 2: {
               ResultKt.throwOnFailure(result);
               boolean success = true;
               DataResult dataResult = (DataResult)this.receiver;
               return !(dataResult instanceof ScanResultEvent)
                     || ((ScanResultEvent)dataResult).priority > ((ScanResultEvent)(DataResult)this.argument).priority
                     ? false : success;
            }
            // The argument state ends up holding whether the receiver's current theme matches
            // ThemeOption.DEFAULT as judged by ColorSpaceMatcher.matches.
            case 3:
               ResultKt.throwOnFailure(result);
               ((SettableState)this.argument).setValue(ColorSpaceMatcher.matches((ThemeOption)((SettableState)this.receiver).getValue(), ThemeOption.DEFAULT));
               return Unit.INSTANCE;
            case 4:
               ResultKt.throwOnFailure(result);
               // present runs only when the argument state currently matches TRUE.
               if (ColorSpaceMatcher.matches((Boolean)((SettableState)this.argument).getValue(), Boolean.TRUE)) {
                  ((Presenter)this.receiver).present();
               }

               return Unit.INSTANCE;
            case 5: {
               ResultKt.throwOnFailure(result);
               ValueFlow themeOptionsState = ((ShowcaseDataHolder)this.receiver).themeOptionsState;
               ThemeOption option = (ThemeOption)this.argument;
               themeOptionsState.updateValue(null, option);
               return Unit.INSTANCE;
            }
            case 6:
               ResultKt.throwOnFailure(result);
               ((ShowcaseDataHolder)this.receiver).showTourState.emit((DNSModel)this.argument);
               return Unit.INSTANCE;
            // Runs the block on the current thread inside an event loop built from the scope's
            // context and returns the block's value directly, not Unit.
            case 7: {
               CoroutineScope scope = (CoroutineScope)this.receiver;
               ResultKt.throwOnFailure(result);
               CoroutineContext context = scope.getCoroutineContext();
               DispatchingLambda block = (DispatchingLambda)this.argument;

               try {
                  // Lets the compiler accept the InterruptedException handler below.
                  if (false) {
                     throw (InterruptedException)null;
                  }

                  BlockingEventLoop blockingLoop = new BlockingEventLoop();
                  blockingLoop.eventLoop = ShapeBase.createEventLoop(ShapeBase.getEventLoop(context), true, blockingLoop);

                  while (true) {
                     Unsafe unsafe = UnsafeHolder.unsafe;
                     long stateOffset = BlockingEventLoop.STATE_OFFSET;
                     // The state is read with a volatile load. State 0 is claimed by a
                     // compare-and-swap and retried if that swap fails. States 2 and 3 proceed
                     // straight to the block, and any other state is passed to reportState before
                     // the branch aborts.
                     int state = unsafe.getIntVolatile(blockingLoop, stateOffset);
                     if (state != 0) {
                        if (state != 2 && state != 3) {
                           BlockingEventLoop.reportState(state);
                           throw null;
                        }
                     } else if (!unsafe.compareAndSwapInt(blockingLoop, stateOffset, state, 0)) {
                        continue;
                     }

                     // release sits in finally so it runs whether block.invoke returns or throws.
                     try {
                        return block.invoke();
                     } finally {
                        blockingLoop.release();
                     }
                  }
               } catch (InterruptedException e) {
                  // Interruption is turned into a CancellationException that keeps the original
                  // exception as its cause.
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
               }
            }
            // Reuses one ConfigHandler connection for ten request attempts, each timed from
            // sending until the response headers end. It keeps the smallest half round trip and a
            // smoothed jitter and returns both as PingStats in whole milliseconds.
            case 8: {
               CoroutineScope scope = (CoroutineScope)this.receiver;
               ResultKt.throwOnFailure(result);
               ProbeRequest request = (ProbeRequest)this.argument;
               String targetUrl = DataStoreEditor.buildUrl(request.host, request.path);
               String hostHeader = DataStoreEditor.extractHost(targetUrl);
               // Reported as the minimum whenever no attempt saw a 200 OK line.
               int fallbackMs = 999;

               ConfigHandler connection;
               int samples;
               double jitter;
               double previousTime;
               double minTime;
               try {
                  // If the connection cannot be built, the result is 999 ms with 0 jitter and no
                  // request is sent.
                  connection = new ConfigHandler(2000, 5000, 24, targetUrl);
                  samples = 0;
                  jitter = 0.0D;
                  // -1 marks that no successful sample exists yet, so the first success sets
                  // jitter to 0 instead of comparing against a missing value.
                  previousTime = -1.0D;
                  // MAX_VALUE stays only if every attempt fails, which later selects the 999
                  // fallback.
                  minTime = Double.MAX_VALUE;
               } catch (Exception e) {
                  return new PingStats(new Integer(999), new Integer(0));
               }

               // Exactly ten attempts. A Throwable in one attempt is swallowed and the loop
               // continues, so failed attempts simply add no sample.
               for (; samples < 10; samples++) {
                  try {
                     connection.sendRequest(hostHeader);
                     long startTime = System.nanoTime();
                     boolean isChunked = false;
                     boolean statusOk = false;

                     // Reads lines until the blank line that ends the headers, or until readLine
                     // returns null at end of stream. Either way, control reaches the statusOk
                     // check once per attempt.
                     while (true) {
                        String line = connection.readLine();
                        if (line != null) {
                           // Lowercasing makes the header and status checks case-insensitive; for
                           // example, "Transfer-Encoding: Chunked" still sets isChunked.
                           String lowerLine = StringUtils.trim(line).toString().toLowerCase(Locale.ROOT);
                           if (lowerLine.equals("transfer-encoding: chunked")) {
                              isChunked = true;
                           }

                           // Any header line containing "200 ok" counts, not only the status line.
                           if (StringUtils.contains(lowerLine, "200 ok", false)) {
                              statusOk = true;
                           }

                           // Headers end at the first empty line.
                           if (StringUtils.trim(lowerLine).toString().length() != 0) {
                              continue;
                           }

                           // With chunked encoding, two more lines are consumed before the elapsed
                           // time is taken.
                           if (isChunked) {
                              connection.readLine();
                              connection.readLine();
                           }
                        }

                        if (statusOk) {
                           // Elapsed nanoseconds are halved and converted to milliseconds, so
                           // 30,000,000 ns gives 15.0 ms.
                           double roundTripTime = (System.nanoTime() - startTime) / 2.0D / 1000000.0D;
                           if (roundTripTime < minTime) {
                              minTime = roundTripTime;
                           }

                           if (previousTime == -1.0D) {
                              jitter = 0.0D;
                           } else {
                              double jitterSample = Math.abs(roundTripTime - previousTime);
                              // Rises quickly, decays slowly.
                              if (jitterSample > jitter) {
                                 // Starting from jitter 2.0, a sample of 6.0 gives 6×0.7+2×0.3 =
                                 // 4.8, while a sample of 1.0 gives 1×0.2+2×0.8 = 1.8.
                                 jitter = jitterSample * 0.7D + jitter * 0.3D;
                              } else {
                                 jitter = jitterSample * 0.2D + jitter * 0.8D;
                              }
                           }

                           previousTime = roundTripTime;
                        }

                        // Ends header reading for this attempt, so each attempt consumes one
                        // response.
                        break;
                     }
                  } catch (Throwable e) {
                  }
               }

               connection.close();
               // A minimum of 12.4 ms becomes 12; jitter is rounded the same way.
               int minPingMs = minTime != Double.MAX_VALUE ? FloatRounding.roundToInt(minTime) : fallbackMs;
               Integer minPing = new Integer(minPingMs);
               int jitterMs = FloatRounding.roundToInt(jitter);
               Integer jitterValue = new Integer(jitterMs);
               PingStats stats = new PingStats(minPing, jitterValue);
               return stats;
            }
            case 9: {
               ResultKt.throwOnFailure(result);
               SocketPool pool = ((DnsForwarder)this.receiver).readJob;
               Object reply = null;
               ServerSocket serverSocket;
               Object answer;
               if (pool != null && (serverSocket = pool.serverSocket) != null && !serverSocket.isClosed()) {
                  // Local proxy is running: send the query through it.
                  DnsForwarder forwarder = (DnsForwarder)this.receiver;
                  byte[] queryBytes = (byte[])this.argument;
                  Logger2 dnsClient = forwarder.dnsClient;
                  Object response;
                  try {
                     SocketFactory factory = SSLSocketFactory.getDefault();
                     SSLSocketFactory sslFactory = (SSLSocketFactory)factory;
                     Socket tcpSocket = new Socket();
                     // Both the connect and later reads use a 5-second limit.
                     tcpSocket.connect(new InetSocketAddress("127.0.0.1", pool.config.port), 5000);
                     SSLSocket socket = (SSLSocket)sslFactory.createSocket(tcpSocket, forwarder.dnsModel.getDotHost(), 853, true);
                     try {
                        socket.setSoTimeout(5000);
                        socket.startHandshake();
                        DataOutputStream output = new DataOutputStream(socket.getOutputStream());
                        DataInputStream input = new DataInputStream(socket.getInputStream());
                        // DNS over TLS: two-byte length prefix, then the message.
                        output.writeShort(queryBytes.length);
                        output.write(queryBytes);
                        output.flush();
                        int length = input.readUnsignedShort();
                        // A length of 0 or over 4096 bytes is treated as no answer and the body is
                        // not read.
                        if (length == 0 || length > 4096) {
                           response = null;
                        } else {
                           byte[] bytes = new byte[length];
                           response = bytes;
                           input.readFully(bytes);
                        }
                     } catch (Throwable e) {
                        // closeFinally closes the socket with the original error attached. The
                        // error is then rethrown to the outer catch, which turns it into a failure
                        // value.
                        CloseableKt.closeFinally(socket, e);
                        throw e;
                     }

                     socket.close();
                  } catch (Throwable e) {
                     // Any connect, TLS or I/O error becomes a ResultFailure, so exceptionOrNull
                     // below detects it.
                     response = new ResultFailure(e);
                  }

                  Throwable failure = Result.exceptionOrNull(response);
                  // On failure, reply stays null and only the message is read, so the caller
                  // receives null.
                  if (failure == null) {
                     reply = response;
                  } else {
                     failure.getMessage();
                  }

                  reply = (byte[])reply;
               } else {
                  String firstDns = ((DnsForwarder)this.receiver).dnsModel.getFirstDNS();
                  // Blank or null addresses are dropped before building the list. With the first
                  // DNS set, the second blank and both IPv6 fields empty, the list has one entry.
                  String primary = StringUtils.isNullOrBlank(firstDns) ? null : firstDns;
                  String secondDns = ((DnsForwarder)this.receiver).dnsModel.getSecondDNS();
                  String secondary = StringUtils.isNullOrBlank(secondDns) ? null : secondDns;
                  String ipv6Primary = ((DnsForwarder)this.receiver).dnsModel.getFirstDNSiPv6();
                  String primaryV6 = StringUtils.isNullOrBlank(ipv6Primary) ? null : ipv6Primary;
                  String ipv6Secondary = ((DnsForwarder)this.receiver).dnsModel.getSecondDNSiPv6();
                  ArrayList<String> dnsServers = CollectionsKt.listOfNotNull(new String[]{primary, secondary, primaryV6, StringUtils.isNullOrBlank(ipv6Secondary) ? null : ipv6Secondary});
                  DnsForwarder forwarder = (DnsForwarder)this.receiver;
                  // With no addresses configured, the DoT hostname itself becomes the single
                  // connection target.
                  List<String> targets = dnsServers.isEmpty() ? ColorSpaceMatcher.listOf(forwarder.dnsModel.getDotHost()) : dnsServers;

                  for (String server : targets) {
                     DnsForwarder current = (DnsForwarder)this.receiver;
                     byte[] queryBytes = (byte[])this.argument;
                     String dotHost = current.dnsModel.getDotHost();
                     Object response;
                     try {
                        SocketFactory factory = SSLSocketFactory.getDefault();
                        SSLSocketFactory sslFactory = (SSLSocketFactory)factory;
                        Socket tcpSocket = new Socket();
                        // Keep the socket outside the VPN tunnel.
                        current.vpnService.protect(tcpSocket);
                        // The connect target is the current server, but the TLS name passed to
                        // createSocket stays the DoT host.
                        tcpSocket.connect(new InetSocketAddress(server, 853), 5000);
                        SSLSocket socket = (SSLSocket)sslFactory.createSocket(tcpSocket, dotHost, 853, true);
                        try {
                           socket.setSoTimeout(5000);
                           socket.startHandshake();
                           DataOutputStream output = new DataOutputStream(socket.getOutputStream());
                           DataInputStream input = new DataInputStream(socket.getInputStream());
                           output.writeShort(queryBytes.length);
                           output.write(queryBytes);
                           output.flush();
                           int length = input.readUnsignedShort();
                           if (length == 0 || length > 4096) {
                              response = null;
                           } else {
                              byte[] bytes = new byte[length];
                              response = bytes;
                              input.readFully(bytes);
                           }
                        } catch (Throwable e) {
                           CloseableKt.closeFinally(socket, e);
                           throw e;
                        }

                        socket.close();
                     } catch (Throwable e) {
                        response = new ResultFailure(e);
                     }

                     Throwable failure = Result.exceptionOrNull(response);
                     // A failed server is treated like an empty reply, so the loop moves on to the
                     // next target.
                     if (failure != null) {
                        failure.getMessage();
                        response = null;
                     }

                     answer = (byte[])response;
                     // The first non-null reply wins, and the remaining servers are not contacted.
                     if (answer != null) {
                        return answer;
                     }
                  }

                  // Reached only when every target failed. reply is still null here, so the branch
                  // returns null.
                  DnsForwarder lastForwarder = (DnsForwarder)this.receiver;
                  Logger2 dnsClient = lastForwarder.dnsClient;
                  lastForwarder.dnsModel.getDotHost();
               }

               answer = reply;
               return answer;
            }
            // Maps the connection state to a tile update. Connected shows state 2 with the current
            // DNSModel's name, idle or error shows 1 with "My DNS", and connecting shows 0 with
            // "Connecting…". Any other state leaves the tile unchanged.
            case 10: {
               MyDNSTileService service = (MyDNSTileService)this.argument;
               ResultState state = (ResultState)this.receiver;
               ResultKt.throwOnFailure(result);
               if (state instanceof ConnectedState) {
                  int activeState = MyDNSTileService.STATE_ACTIVE;
                  // The current model is read through the lazily obtained connection repository at
                  // the moment the state arrives.
                  DNSModel current = (DNSModel)((ConnectionRepositoryImpl)(ConnectionRepository)service.lazyRefresh.getValue()).state.current.getValue();
                  String label = null;
                  if (current != null) {
                     label = current.getName();
                  }

                  // Falls back to "My DNS" both when no model is selected and when the model has
                  // no name.
                  if (label == null) {
                     label = "My DNS";
                  }

                  service.updateTileState(2, label);
               } else if (state instanceof IdleState ? true : state instanceof ErrorState) {
                  int activeState = MyDNSTileService.STATE_ACTIVE;
                  service.updateTileState(1, "My DNS");
               } else if (state instanceof ConnectingState) {
                  int activeState = MyDNSTileService.STATE_ACTIVE;
                  service.updateTileState(0, "Connecting\u2026");
               }

               return Unit.INSTANCE;
            }
            // Pings the host four times with the system ping binary and parses the combined
            // output. Resolution and start failures return a PingResult marked FAILED with the
            // fixed numbers 0, 0 and 100.
            case 11: {
               PingStatus failed = PingStatus.FAILED;
               ResultKt.throwOnFailure(result);
               String host = (String)this.argument;

               try {
                  String normalizedHost = PingParser.normalizeHost(host);
                  InetAddress addr = null;

                  // Resolution errors are swallowed so the null check below produces the "Could
                  // not resolve host" result.
                  try {
                     addr = InetAddress.getByName(normalizedHost);
                  } catch (Exception e) {
                  }

                  if (addr == null) {
                     String message = "Could not resolve host: " + normalizedHost;
                     return new PingResult(message, failed, 0, 0, 100, null, null, null, null);
                  }

                  // IPv6 addresses need ping6; every other address uses ping.
                  String pingCmd = addr instanceof Inet6Address ? "/system/bin/ping6" : "/system/bin/ping";
                  String targetHost = addr.getHostAddress();
                  if (targetHost == null) {
                     return new PingResult("No host address", failed, 0, 0, 100, null, null, null, null);
                  }

                  // stderr is merged into stdout, so error text from ping also reaches the parser.
                  Process proc = new ProcessBuilder(pingCmd, "-c", String.valueOf(4), targetHost).redirectErrorStream(true).start();
                  InputStream inputStream = proc.getInputStream();
                  Charset charset = Charsets.UTF_8;
                  BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);

                  String stdout;
                  try {
                     StringWriter sw = new StringWriter();
                     char[] buffer = new char[8192];
                     // Reads to end of stream 8192 characters at a time. Draining output before
                     // waitFor keeps the child from stalling on a full pipe.
                     for (int numRead = stdoutReader.read(buffer); numRead >= 0; numRead = stdoutReader.read(buffer)) {
                        sw.write(buffer, 0, numRead);
                     }

                     stdout = sw.toString();
                  } catch (Throwable e) {
                     CloseableKt.closeFinally(stdoutReader, e);
                     throw e;
                  }

                  stdoutReader.close();
                  // The exit code is ignored; only the collected text is passed to the parser.
                  proc.waitFor();
                  return PingParser.parsePingOutput(stdout);
               } catch (Exception e) {
                  String message = e.getMessage();
                  String errorText = message == null ? "Unknown error" : message;
                  return new PingResult(errorText, failed, 0, 0, 100, null, null, null, null);
               }
            }
            // Launches the argument block with the scope's dispatcher and a waiter job, then
            // produces a value. While the waiter is still in WaitingState, it returns the result
            // of withContext on that dispatcher, retrying only on interruption. Once the waiter
            // has left that state, await supplies the value.
            case 12: {
               ResultKt.throwOnFailure(result);
               CoroutineContextElement element = ((CoroutineScope)this.receiver).getCoroutineContext().get(CompatHelper.Key);
               CoroutineDispatcher dispatcher = (CoroutineDispatcher)element;
               Object outcome = dispatcher;
               Job blockingJob = DispatchUtils.createWaiter();
               DispatchUtils.launch(DispatcherHolder.UNCONFINED, dispatcher, CoroutineStartMode.UNDISPATCHED, new LaunchedTaskLambda(blockingJob, (Function2)this.argument, null, 18));

               while (blockingJob.getState() instanceof WaitingState) {
                  try {
                     // Lets the compiler accept the InterruptedException handler below.
                     if (false) {
                        throw (InterruptedException)null;
                     }

                     outcome = ShapeBase.withContext(dispatcher, new CoroutineTaskLambda(blockingJob, null, 12));
                  } catch (InterruptedException e) {
                     continue;
                  }

                  return outcome;
               }

               outcome = blockingJob.await();
               return outcome;
            }
            case 13:
               ResultKt.throwOnFailure(result);
               // The app list is reset to AppListEmpty only when the flag is false; true leaves it
               // as is.
               if (!(Boolean)((SettableState)this.argument).getValue()) {
                  ValueFlow appListState = ((SettingsViewModel)this.receiver).appListState;
                  AppListEmpty empty = AppListEmpty.INSTANCE;
                  appListState.updateValue(null, empty);
               }

               return Unit.INSTANCE;
            case 14: {
               ResultKt.throwOnFailure(result);
               // Nothing happens unless the current speed-test state already holds a result.
               SpeedTestResult speedResult = ((SpeedTestState)((SettableState)this.receiver).getValue()).result;
               if (speedResult != null) {
                  SpeedTestLimiter limiter = (SpeedTestLimiter)this.argument;
                  Logger3 logger = Logger3.INSTANCE;
                  // The result value is logged under the "SpeedTest" tag before the UI state
                  // changes.
                  Logger3.log(4, "SpeedTest", speedResult.value);
                  ValueFlow uiState = limiter.uiState;
                  Object current;
                  // compareAndSet retries until no other writer changed uiState between the read
                  // and the write, so a concurrent update is never overwritten by a stale copy.
                  while (!uiState.compareAndSet(current = uiState.getValue(),
                        SpeedTestState.copy((SpeedTestState)current, null, false, false, false, null, 0, 0, 0, 0.0, 0.0, 0.0, 0.0,
                        null, null, null, false, false, null, false, null, null, 1048575))) {
                  }
               }

               return Unit.INSTANCE;
            }
            // The client is in the pool's set only while handleClient runs. Errors are swallowed,
            // and the finally both removes and closes the socket, so a failing client never stays
            // tracked.
            case 15: {
               ResultKt.throwOnFailure(result);
               SocketPool socketPool = (SocketPool)this.receiver;
               CopyOnWriteArraySet sockets = socketPool.sockets;
               Socket client = (Socket)this.argument;
               sockets.add(client);
               try {
                  socketPool.handleClient(client);
               } catch (Throwable e) {
                  e.getMessage();
               } finally {
                  sockets.remove(client);
                  SocketPool.close(client);
               }

               return Unit.INSTANCE;
            }
            // Removes the string preference for each key in array order; an empty array changes
            // nothing.
            case 16: {
               PreferenceWriter writer = (PreferenceWriter)this.receiver;
               ResultKt.throwOnFailure(result);
               String[] keys = (String[])this.argument;
               int length = keys.length;

               for (int index = 0; index < length; ++index) {
                  writer.remove(PreferenceKeys.stringKey(keys[index]));
               }

               return Unit.INSTANCE;
            }
            // Writes each map entry as a boolean preference. A value that is not a Boolean fails
            // the cast with ClassCastException.
            default: {
               PreferenceWriter writer = (PreferenceWriter)this.receiver;
               ResultKt.throwOnFailure(result);

               for (Map.Entry entry : (Set<Map.Entry>)((Map)this.argument).entrySet()) {
                  String key = (String)entry.getKey();
                  Boolean value = (Boolean)entry.getValue();
                  PreferenceKey prefKey = PreferenceKeys.booleanKey(key);
                  writer.put(prefKey, value);
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Throwing the result of sneakyThrow satisfies the compiler, but sneakyThrow itself
         // always throws first.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
