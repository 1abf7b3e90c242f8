package com.belderix.library.util;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UdpSocket {

    private static String TAG = "createSsidQRCode";
    public MutableLiveData<String> strReceiveLiveData = new MutableLiveData<>();
    /**
     * 存储接收数据
     */
    private byte[] receiveByte = new byte[BUFFER_LENGTH];
    boolean isThreadRunning = false;
    /**
     * 线程池
     */
    private final ExecutorService mThreadPool;

    public UdpSocket() {
        // The pool gets 5 threads per available processor, so 4 processors give 20.
        mThreadPool = Executors.newFixedThreadPool(POOL_SIZE * Runtime.getRuntime().availableProcessors());
    }

    private static final int POOL_SIZE = 5; // 单个CPU线程池大小
    private static final int BUFFER_LENGTH = 2048;
    static final String BROADCAST_IP = "255.255.255.255";
    static final int CLIENT_PORT = 3001;
    private DatagramSocket client;
    Thread clientThread;
    private DatagramPacket receivePacket;


    public void startUDPSocket() {
        if (client != null) {
            return;
        }
        try {
            // If binding fails with a SocketException, it is only logged, client stays null and no
            // thread starts.
            client = new DatagramSocket(CLIENT_PORT);
            if (receivePacket == null) {
                receivePacket = new DatagramPacket(receiveByte, BUFFER_LENGTH);
            }
            startSocketThread();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }


    private void startSocketThread() {
        clientThread = new Thread(new Runnable() {
            @Override
            public void run() {
                printMessage("clientThread is running...");
                receiveMessage();
            }
        });
        isThreadRunning = true;
        clientThread.start();
    }

    private void receiveMessage() {
        while (isThreadRunning) {
            try {
                if (client != null) {
                    client.receive(receivePacket);
                }
                printMessage("receive message success...");
            } catch (IOException e) {
                Log.e(TAG, "UDP数据包接收失败！stopUDPSocket");
                // Closing the socket from stopUDPSocket also lands here; the repeated call finds
                // the fields already cleared.
                stopUDPSocket();
                e.printStackTrace();
                break;
            }
            DatagramPacket packet = receivePacket;
            if (packet == null || packet.getLength() == 0) {
                Log.e(TAG, "无法接收UDP数据或者接收到的UDP数据为空");
                continue;
            }
            String strReceive = new String(packet.getData(), 0, packet.getLength());
            strReceiveLiveData.postValue(strReceive);
            printMessage(" data: \n " + strReceive + "\n from " + packet.getAddress().getHostAddress() + ":" + packet.getPort());
            if (packet != null) {
                // receive shrinks the packet length to the bytes read, so it is reset to the full
                // 2048; without this, one 10-byte datagram would cut every later one to 10 bytes.
                packet.setLength(BUFFER_LENGTH);
            }
        }
    }

    public void printMessage(String msg) {
        Log.d(TAG, msg);
    }

    public void sendMessage(final byte[] mbuf) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The field is read once, so a concurrent stopUDPSocket that nulls it cannot cause
                // a null dereference here; with no open socket the bytes are dropped.
                final DatagramSocket socket = client;
                if (socket == null) {
                    Log.e(TAG, "UDP socket is not open, message not sent");
                    return;
                }
                try {
                    int bufLength = mbuf.length;
                    InetAddress broadcastHost = InetAddress.getByName(BROADCAST_IP);
                    // The whole array goes to the broadcast address on the same port this socket
                    // listens on.
                    DatagramPacket datagramPacket = new DatagramPacket(mbuf, bufLength, broadcastHost, CLIENT_PORT);
                    socket.send(datagramPacket);
                    printMessage("数据发送成功");
                } catch (UnknownHostException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void stopUDPSocket() {
        isThreadRunning = false;
        receivePacket = null;
        if (clientThread != null) {
            clientThread.interrupt();
        }
        if (client != null) {
            client.close();
            client = null;
        }
    }

}
