/*
 * Schedules work records as JobScheduler jobs that run SystemJobService. schedule checks each
 * record in its own database transaction, reuses the stored job id or allocates a new one, and
 * calls scheduleJob. scheduleJob turns the record's constraints, backoff, delay and content
 * triggers into a JobInfo. Each job carries its work id in its extras. cancelByWorkSpecId reads
 * those extras back from pending jobs to find which job ids to cancel. getPendingJobs limits
 * pending jobs to those whose service is SystemJobService.
 */
package work.scheduler;

import work.Scheduler;
import work.WorkRuntime;

import model.SystemIdInfo;
import model.WorkRecord;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.work.AUx_2;
import androidx.work.Constraints;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import app.work.internal.PlayerCallback;

import platform.FeatureFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jobcompat.JobInfoBuilderCompat;

import network.NetworkTypeMapper;

public final class SystemJobScheduler implements Scheduler {
    public static final int ZERO_ID = 0;
    public final Context appContext;
    public final WorkRuntime runtime;
    public final JobScheduler jobScheduler;
    public final SystemJobInfoConverter infoConverter;

    static {
        Logger.tagWithPrefix("SystemJobScheduler");
    }

    public SystemJobScheduler(Context context, WorkRuntime workRuntime) {
        JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
        SystemJobInfoConverter systemJobInfoConverter = new SystemJobInfoConverter(context);
        this.appContext = context;
        this.runtime = workRuntime;
        this.jobScheduler = systemService;
        this.infoConverter = systemJobInfoConverter;
    }

    @Override
    public final boolean canScheduleWork() {
        return true;
    }

    /**
     * Returns null when listing pending jobs throws or yields null, so callers must handle null as
     * well as an empty list.
     */
    public static ArrayList getPendingJobs(Context subject, JobScheduler jobScheduler) {
        List<JobInfo> pendingJobs;
        try {
            pendingJobs = jobScheduler.getAllPendingJobs();
        } catch (Throwable e) {
            Logger.get().new_(new Throwable[]{e});
            pendingJobs = null;
        }
        if (pendingJobs == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(pendingJobs.size());
        ComponentName componentName = new ComponentName(subject, SystemJobService.class);
        for (JobInfo next : pendingJobs) {
            // Excludes jobs that target any other service.
            if (componentName.equals(next.getService())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public final void schedule(WorkRecord... works) {
        Integer num;
        WorkRuntime workRuntime = this.runtime;
        WorkDatabase db = workRuntime.workDatabase;
        PlayerCallback callback = new PlayerCallback(db, 0);
        int length = works.length;
        int i = 0;
        while (i < length) {
            WorkRecord work = works[i];
            // Each record has its own transaction. Because the finally always ends it, an
            // exception leaves the transaction unmarked, so it rolls back and then propagates.
            db.beginTransaction();
            try {
                WorkRecord storedWork = db.workSpecDao().this_(work.id);
                // A missing record, or one whose state is not 1, is skipped. The transaction is
                // still marked successful because nothing was written.
                if (storedWork == null) {
                    Logger.get().goto_();
                    db.setTransactionSuccessful();
                } else if (storedWork.state != 1) {
                    Logger.get().goto_();
                    db.setTransactionSuccessful();
                } else {
                    SystemIdInfo systemIdInfo = db.systemIdInfoDao().g(work.id);
                    if (systemIdInfo != null) {
                        // Reusing the stored id makes JobScheduler replace any existing job with
                        // that id rather than add a second one.
                        num = Integer.valueOf(systemIdInfo.systemId);
                    } else {
                        workRuntime.configuration.getClass();
                        // A new id is saved below inside the same transaction, so a rollback also
                        // discards it.
                        num = Integer.valueOf(callback.nextJobSchedulerId(workRuntime.configuration.goto_));
                    }
                    if (systemIdInfo == null) {
                        SystemIdInfo newIdInfo = new SystemIdInfo(work.id, num.intValue());
                        workRuntime.workDatabase.systemIdInfoDao().m(newIdInfo);
                    }
                    // The job is submitted before the transaction commits, and a later rollback
                    // does not withdraw it.
                    scheduleJob(work, num.intValue());
                    db.setTransactionSuccessful();
                }
                i++;
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public final void cancelByWorkSpecId(String workSpecId) {
        Context context = this.appContext;
        JobScheduler scheduler = this.jobScheduler;
        ArrayList pendingJobs = getPendingJobs(context, scheduler);
        ArrayList matchingIds = null;
        if (pendingJobs != null) {
            ArrayList jobIds = new ArrayList(2);
            Iterator it = pendingJobs.iterator();
            while (it.hasNext()) {
                JobInfo jobInfo = (JobInfo) it.next();
                PersistableBundle extras = jobInfo.getExtras();
                String jobWorkSpecId = null;
                if (extras != null) {
                    try {
                        if (extras.containsKey("EXTRA_WORK_SPEC_ID")) {
                            jobWorkSpecId = extras.getString("EXTRA_WORK_SPEC_ID");
                        }
                    } catch (NullPointerException unused) {
                    }
                }
                // Jobs without the extra yield null and never match. workSpecId itself must be
                // non-null.
                if (workSpecId.equals(jobWorkSpecId)) {
                    jobIds.add(Integer.valueOf(jobInfo.getId()));
                }
            }
            matchingIds = jobIds;
        }
        // The DAO call runs only if at least one pending job matched.
        if (matchingIds != null && !matchingIds.isEmpty()) {
            Iterator it2 = matchingIds.iterator();
            while (it2.hasNext()) {
                cancelJob(scheduler, ((Integer) it2.next()).intValue());
            }
            this.runtime.workDatabase.systemIdInfoDao().t(workSpecId);
        }
    }

    public final void scheduleJob(WorkRecord workRecord, int i) {
        int networkType;
        JobScheduler jobScheduler = this.jobScheduler;
        SystemJobInfoConverter systemJobInfoConverter = this.infoConverter;
        systemJobInfoConverter.getClass();
        Constraints constraints = workRecord.constraints;
        PersistableBundle persistableBundle = new PersistableBundle();
        // The work id written here is what cancelByWorkSpecId reads back to find this job.
        persistableBundle.putString("EXTRA_WORK_SPEC_ID", workRecord.id);
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", workRecord.isPeriodic());
        JobInfo.Builder builder = new JobInfo.Builder(i, systemJobInfoConverter.componentName).setRequiresCharging(constraints.for_).setRequiresDeviceIdle(constraints.new_).setExtras(persistableBundle);
        int requiredNetwork = constraints.if_;
        int sdk = Build.VERSION.SDK_INT;
        // On SDK 30 and above, when requiredNetwork is 6, a NetworkRequest with capability 25 is
        // set instead of a network type.
        if (sdk < 30 || requiredNetwork != 6) {
            // Ordinals 0 to 3 map to the same JobInfo network type, and 4 maps to 4 only on SDK 26
            // and above. Anything else logs and falls back to 1, so ordinal 4 on SDK 24 gives 1.
            int networkIndex = NetworkTypeMapper.ordinalOf(requiredNetwork);
            if (networkIndex == 0) {
                networkType = 0;
            } else if (networkIndex != 1) {
                networkType = 2;
                if (networkIndex != 2) {
                    networkType = 3;
                    if (networkIndex != 3) {
                        networkType = 4;
                        if (networkIndex != 4 || sdk < 26) {
                            Logger.get().for_(new Throwable[0]);
                            networkType = 1;
                        }
                    }
                }
            } else {
                networkType = 1;
            }
            builder.setRequiredNetworkType(networkType);
        } else {
            JobInfoBuilderCompat.setRequiredNetwork(builder, new NetworkRequest.Builder().addCapability(25).build());
        }
        // Backoff is set only when device idle is not required. Policy value 2 maps to JobInfo
        // policy 0, and any other value maps to 1.
        if (!constraints.new_) {
            builder.setBackoffCriteria(workRecord.backoffDelay, workRecord.backoffPolicy == 2 ? 0 : 1);
        }
        // The delay is never negative, so work that came due 5000 ms ago gets 0.
        long max = Math.max(workRecord.nextRunTime() - System.currentTimeMillis(), 0L);
        // Up to SDK 28 the latency is always set, even when it is 0. Later versions set it only
        // when it is positive and otherwise mark non-expedited work as important while foreground.
        if (sdk <= 28) {
            builder.setMinimumLatency(max);
        } else if (max > 0) {
            builder.setMinimumLatency(max);
        } else if (!workRecord.expedited) {
            JobInfoBuilderCompat.setImportantWhileForeground(builder);
        }
        if (constraints.this_.if_.size() > 0) {
            Iterator it = constraints.this_.if_.iterator();
            while (it.hasNext()) {
                AUx_2 trigger = (AUx_2) it.next();
                builder.addTriggerContentUri(new JobInfo.TriggerContentUri(trigger.if_, trigger.for_ ? 1 : 0));
            }
            builder.setTriggerContentUpdateDelay(constraints.else_);
            builder.setTriggerContentMaxDelay(constraints.goto_);
        }
        // Jobs are not kept across a device reboot.
        builder.setPersisted(false);
        if (Build.VERSION.SDK_INT >= 26) {
            com.google.firebase.messaging.aux_2.while_(builder, constraints.try_);
            com.google.firebase.messaging.aux_2.abstract_(builder, constraints.case_);
        }
        // Expedited scheduling is requested only on the first attempt and only when the feature
        // flag allows it.
        boolean isRetry = workRecord.runAttemptCount > 0;
        if (FeatureFlags.isExpeditedSupported() && workRecord.expedited && !isRetry) {
            com.google.android.gms.internal.ads.Aux_2.else_(builder);
        }
        JobInfo jobInfo = builder.build();
        Logger.get().for_();
        try {
            if (jobScheduler.schedule(jobInfo) == 0) {
                Logger.get().goto_();
                // Retry once as a regular job when expedited scheduling is refused
                if (workRecord.expedited && workRecord.outOfQuotaPolicy == 1) {
                    workRecord.expedited = false;
                    Logger.get().for_();
                    scheduleJob(workRecord, i);
                    return;
                }
            }
        } catch (IllegalStateException e) {
            ArrayList pendingJobs = getPendingJobs(this.appContext, jobScheduler);
            String message = String.format(Locale.getDefault(), "JobScheduler 100 job limit exceeded.  We count %d WorkManager jobs in JobScheduler; we have %d tracked jobs in our DB; our Configuration limit is %d.", new Object[]{Integer.valueOf(pendingJobs != null ? pendingJobs.size() : 0), Integer.valueOf(this.runtime.workDatabase.workSpecDao().try_().size()), Integer.valueOf(this.runtime.configuration.this_)});
            Logger.get().new_();
            throw new IllegalStateException(message, e);
        } catch (Throwable th) {
            Logger logger = Logger.get();
            workRecord.toString();
            logger.new_(new Throwable[]{th});
        }
    }

    /**
     * Failures are logged and swallowed, so one failed cancel does not stop the loop in
     * cancelByWorkSpecId.
     */
    public static void cancelJob(JobScheduler jobScheduler, int i) {
        try {
            jobScheduler.cancel(i);
        } catch (Throwable th) {
            Logger logger = Logger.get();
            String.format(Locale.getDefault(), "Exception while trying to cancel job (%d)", Integer.valueOf(i));
            logger.new_(new Throwable[]{th});
        }
    }
}
