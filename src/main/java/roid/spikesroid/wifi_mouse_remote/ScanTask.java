/*
 * Finds devices on the network for the connection screen. Before the task starts, a progress
 * dialog is built, and it is shown only in mode 1. In the background, when networkState is 2, the
 * task listens for UDP datagrams on remotePort. Each datagram's text becomes a device name, which
 * is listed with its sender address and counted in progress. The hint labels and
 * GlobalCounter.count record the outcome. Afterwards, on the UI thread, the task turns the list
 * into deviceNames or shows a message or dialog, and then reloads the connection lists.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;

class ScanTask extends AsyncTask<Void, Void, Void> {
	private final int mode;
	final ConnectionManager manager;

	ScanTask(ConnectionManager manager, int mode) {
		super();
		this.manager = manager;
		this.mode = mode;
	}

	@Override
	protected Void doInBackground(Void... unused) {
		try {
			// scanRunning stays 1 until onPostExecute, so ScanButtonTouchListener gives no press
			// feedback while a scan runs.
			manager.scanRunning = 1;
			Thread.sleep(1);
			if (manager.networkState == 2) {
				String hostAddress = "127.0.0.";
				int firstDot = hostAddress.indexOf(".");
				int secondDot = hostAddress.substring(firstDot + 1,
						hostAddress.length()).indexOf(".");
				int thirdDot = hostAddress.substring(firstDot + secondDot + 2,
						hostAddress.length()).indexOf(".");
				hostAddress.substring(0, firstDot + secondDot + thirdDot + 3);
				// Datagrams longer than receiveBufferSize bytes are truncated to that length.
				byte[] receiveData = new byte[manager.receiveBufferSize];
				DatagramPacket receivePacket = new DatagramPacket(receiveData,
						receiveData.length);
				DatagramSocket socket = null;
				
				try {
					// Binding the fixed remotePort with a timeout makes receive block for at most
					// timeoutLength ms. A timeout throws SocketTimeoutException, an IOException,
					// which is what normally ends the loop.
					socket = new DatagramSocket(manager.remotePort);
					socket.setSoTimeout(manager.timeoutLength);
					do {
						socket.receive(receivePacket);
						String packetText = new String(receiveData, 0,
								receivePacket.getLength());
						InetAddress IP = receivePacket.getAddress();
						int port = receivePacket.getPort();
						manager.lastDeviceName = new String(receiveData, 0,
								receivePacket.getLength());
						if (manager.deviceList != null) {
							// Only addresses that isNewDevice reports as 1 are added, so repeated
							// broadcasts from one device do not grow the list or the progress
							// count.
							if (manager.isNewDevice(manager.deviceList.size(), IP.getHostAddress()) == 1) {
								manager.deviceList.add(manager.lastDeviceName
										+ " [" + IP.getHostAddress() + "]");
								manager.progress++;
								if (mode == 1) {
									manager.postMessage(
											manager.lastDeviceName + " ["
													+ IP.getHostAddress()
													+ "]", manager);
								}
							}
						} else {
							// The first device found starts the list.
							manager.deviceList = new ArrayList<String>();
							manager.deviceList.add(manager.lastDeviceName + " ["
									+ IP.getHostAddress() + "]");
							manager.progress++;
							if (mode == 1) {
								manager.postMessage(manager.lastDeviceName + " ["
										+ IP.getHostAddress() + "]", manager);
							}

						}
					} while (manager.stage != 1);
					
				} catch (SocketException e1) {
					e1.printStackTrace();
					
				} catch (IOException e1) {
					e1.printStackTrace();
					
				} finally {
					if (socket != null) {
						socket.close();
					}
				}

			} else if (manager.networkState == 1) {
				GlobalCounter.count = 0;
				manager.hintLabels[0] = manager.sixText2;

			} else if (manager.networkState == 0) {
				GlobalCounter.count = 0;
				manager.hintLabels[0] = manager.noText;
			}

			// A scan that found nothing replaces the hint with wrongMessage, even on networkState
			// 0 or 1.
			if (manager.progress > 0) {
				GlobalCounter.count = 1;

			} else if (manager.progress == 0) {
				manager.hintLabels[0] = manager.wrongMessage;
				GlobalCounter.count = 0;
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void unused) {
		// Reset first so the scan button reacts again even if later steps fail.
		manager.scanRunning = 0;
		// The dialog is created in onPreExecute for every mode, so this branch runs even when mode
		// 1 never showed it.
		if (manager.progressDialog != null) {
			try {
				manager.progressDialog.dismiss();
				manager.progressDialog = null;
			} catch (Exception e) {
			}
			if (!manager.isFinishing()) {
				if (manager.networkState == 0) {
					manager.showMessageOnUi(manager, manager.getResources().getString(
							R.string.current_con), manager.getResources()
							.getString(R.string.wifi_not_connected), false, 0, 1, 0);

				} else if (manager.networkState == 1) {
					manager.showMessageOnUi(manager, manager.getResources().getString(
							R.string.current_con), manager.getResources()
							.getString(R.string.wifi_not_connected), false, 0, 1, 0);

				} else if (manager.networkState == 2) {
					// deviceNames takes the first progress entries of deviceList, so progress must
					// not exceed the list's size.
					if (manager.progress != 0) {
						manager.deviceNames = new String[manager.progress];
						for (int i = 0; i < manager.progress; i++) {
							manager.deviceNames[i] = manager.deviceList.get(i);
						}

					} else {
						manager.deviceNames = null;
						manager.wrongTitle = manager.getResources().getString(
								R.string.active_conections);
						manager.showWrongConnectionDialog(manager.wrongTitle,
								manager.wrongMessage, 200, 99);
					}
				}
			}
			// Runs whether or not the activity is finishing, so the lists are refreshed after
			// every scan.
			manager.loadConnectionLists(1);
		}
	}

	protected void onPreExecute() {
		manager.progressDialog = new ProgressDialog(manager);
		manager.progressDialog.setTitle(manager.updatingText);
		manager.progressDialog.setMessage(manager.waitText + " !!!" + "\n"
				+ manager.updatingStatus);
		manager.progressDialog.setCancelable(true);
		manager.progressDialog.setIndeterminate(true);
		// In other modes the scan runs silently and found devices are not posted one by one.
		if (mode == 1) {
			manager.progressDialog.show();
		}
	}
}
